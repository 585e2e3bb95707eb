package com.ixrelio.www.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.PreferencesHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user of the app: the logged-in user (stored, found by "userCode=?") and the users that
 * searches and lists return. Built from the server's user object by Builder.build and passed
 * between screens as a Parcelable.
 */
@Table(name = "StoneUser")
public class StoneUser extends Model implements Parcelable {
    /** Role code of the office's administrator role. */
    static final String ADMIN_ROLE = "ROSYSTEM001";
    /** Company authentication states as the server sends them in ENT_STATE. */
    static final String AUTH_VERIFIED = "Verified";
    static final String AUTH_VERIFYING = "Verifying";
    static final String AUTH_FAILED = "Failed";
    private static final String NULL = "null";

    @Column
    String userCode;
    @Column
    String userName;
    @Column
    String userPhone;
    @Column
    String userEmail;
    @Column
    String userImageUrl;
    @Column
    String userOffice;
    @Column
    String userOfficeName;
    // role codes joined by ",", role names joined by " "
    @Column
    String userRoleCode;
    @Column
    String userRoleName;
    @Column
    String description;
    @Column
    String emUid;
    @Column
    String wxCode;
    @Column
    String qqOpenId;
    @Column
    String authorState;
    @Column
    int intactRate;
    @Column
    String creatUser;
    @Column
    String creatDate;
    @Column
    String lastUpdateUser;
    @Column
    String lastUpdateDate;
    @Column
    String version;
    @Column
    public String businessCardUrl;

    public StoneUser() {
        super();
    }

    StoneUser(String userCode, String userName, String userPhone, String userEmail,
              String userImageUrl, String userOffice, String userOfficeName, String userRoleCode,
              String userRoleName, String description, String emUid, String wxCode,
              String qqOpenId, String authorState, int intactRate, String creatUser,
              String creatDate, String lastUpdateUser, String lastUpdateDate, String version,
              String businessCardUrl) {
        super();
        this.userCode = userCode;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
        this.userImageUrl = userImageUrl;
        this.userOffice = userOffice;
        this.userOfficeName = userOfficeName;
        this.userRoleCode = userRoleCode;
        this.userRoleName = userRoleName;
        this.description = description;
        this.emUid = emUid;
        this.wxCode = wxCode;
        this.qqOpenId = qqOpenId;
        this.authorState = authorState;
        this.intactRate = intactRate;
        this.creatUser = creatUser;
        this.creatDate = creatDate;
        this.lastUpdateUser = lastUpdateUser;
        this.lastUpdateDate = lastUpdateDate;
        this.version = version;
        this.businessCardUrl = businessCardUrl;
    }

    /**
     * Reads a user object of the server. Absent keys read as "" (a JSON null reads as "null", which
     * the screens test for); ROLES is an array of {ROLE_CODE, ROLE_NAME}.
     */
    public static class Builder {
        public static StoneUser build(JSONObject json) throws JSONException {
            String userCode = json.getString("USER_CODE");
            ArrayList<String> roleCodes = new ArrayList<String>();
            ArrayList<String> roleNames = new ArrayList<String>();
            JSONArray roles = json.optJSONArray("ROLES");
            if (roles != null) {
                for (int i = 0; i < roles.length(); i++) {
                    JSONObject role = roles.getJSONObject(i);
                    roleCodes.add(role.getString("ROLE_CODE"));
                    roleNames.add(role.getString("ROLE_NAME"));
                }
            }
            return new StoneUser(userCode,
                    json.optString("USER_NAME", ""),
                    json.optString("MOBILEPHONE", ""),
                    json.optString("EMAIL", ""),
                    json.optString("USER_IMG", ""),
                    json.optString("OFFICE_CODE", ""),
                    json.optString("OFFICE_NAME", ""),
                    join(roleCodes, ","),
                    join(roleNames, " "),
                    json.optString("REMARK", ""),
                    json.optString("EM_UID", ""),
                    json.optString("WC_UID", ""),
                    json.optString("QQ_OPENID", ""),
                    json.optString("ENT_STATE", ""),
                    json.optInt("INTACT_RATE", 0),
                    json.optString("CREATE_USER", ""),
                    json.optString("CREATE_TIME", ""),
                    json.optString("UPDATE_USER", ""),
                    json.optString("UPDATE_TIME", ""),
                    json.optString("REC", ""),
                    json.optString("BUSINESS_CARD_URL", ""));
        }

        static String join(List<String> parts, String separator) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(parts.get(i));
            }
            return sb.toString();
        }
    }

    static boolean isBlank(String value) {
        return value == null || value.length() == 0 || NULL.equals(value);
    }

    /**
     * The user's role codes; empty when the user has none.
     */
    List<String> roleCodes() {
        if (isBlank(userRoleCode)) {
            return new ArrayList<String>();
        }
        return Arrays.asList(userRoleCode.split(","));
    }

    public boolean hasRole() {
        return !roleCodes().isEmpty();
    }

    public boolean isRole(StoneRole role) {
        return role != null && roleCodes().contains(role.getRoleCode());
    }

    /**
     * The office administrator holds the system role.
     */
    public boolean isAdmini() {
        return roleCodes().contains(ADMIN_ROLE);
    }

    /**
     * A manager is the administrator or a user whose role leads other roles (is the parent role
     * of a stored role).
     */
    public boolean isManager() {
        if (isAdmini()) {
            return true;
        }
        for (String code : roleCodes()) {
            if (ActiveRecordHelper.getInstance().queryFirst(StoneRole.class, "parentRoleCode=?", code) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when one of this user's roles stands above one of the other user's roles in the role
     * tree (parentRoleCode chain of the stored roles).
     */
    public boolean isBiggerThan(StoneUser other) {
        if (other == null) {
            return false;
        }
        List<String> mine = roleCodes();
        for (String code : other.roleCodes()) {
            String parent = parentRoleOf(code);
            // the chain is bounded by the number of roles, which guards against a cycle
            int steps = 0;
            while (!isBlank(parent) && steps++ < 100) {
                if (mine.contains(parent)) {
                    return true;
                }
                parent = parentRoleOf(parent);
            }
        }
        return false;
    }

    private static String parentRoleOf(String roleCode) {
        StoneRole role = ActiveRecordHelper.getInstance().queryFirst(StoneRole.class, "roleCode=?", roleCode);
        return role == null ? null : role.getParentRoleCode();
    }

    public boolean isLoginUser(Context context) {
        return userCode != null && userCode.equals(PreferencesHelper.getInstance().getUserCode(context));
    }

    /**
     * Saves this user as the only stored row with its user code.
     */
    public void saveIngleUser() {
        if (getId() == null) {
            new Delete().from(StoneUser.class).where("userCode=?", userCode).execute();
        } else {
            new Delete().from(StoneUser.class).where("userCode=? AND Id<>?", userCode, getId()).execute();
        }
        save();
    }

    /**
     * "7" becomes "8"; a null or non-numeric version throws NumberFormatException.
     */
    public void increasVersion() {
        int versionInt = Integer.valueOf(version);
        versionInt += 1;
        version = "" + versionInt;
    }

    public boolean hasUserName() {
        return !isBlank(userName);
    }

    public boolean hasTelphone() {
        return !isBlank(userPhone);
    }

    public boolean hasBindPhone() {
        return hasTelphone();
    }

    public boolean hasBindWeiXin() {
        return !isBlank(wxCode);
    }

    public boolean hasBindQQ() {
        return !isBlank(qqOpenId);
    }

    public boolean hasAuthor() {
        return AUTH_VERIFIED.equals(authorState);
    }

    public boolean isAuthoring() {
        return AUTH_VERIFYING.equals(authorState);
    }

    public boolean isAuthorFail() {
        return AUTH_FAILED.equals(authorState);
    }

    /**
     * The name shown in chat: the user name, or the user code when no name is set.
     */
    public String getNick() {
        return hasUserName() ? userName : userCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserOffice() {
        return userOffice;
    }

    public void setUserOffice(String userOffice) {
        this.userOffice = userOffice;
    }

    public String getUserOfficeName() {
        return userOfficeName;
    }

    public void setUserOfficeName(String userOfficeName) {
        this.userOfficeName = userOfficeName;
    }

    public String getUserRoleCode() {
        return userRoleCode;
    }

    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmUid() {
        return emUid;
    }

    public void setEmUid(String emUid) {
        this.emUid = emUid;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getQQOpenId() {
        return qqOpenId;
    }

    public void setQQOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public int getIntactRate() {
        return intactRate;
    }

    public String getCreatUser() {
        return creatUser;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as StoneUser(Parcel) reads them.
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(userEmail);
        dest.writeString(userImageUrl);
        dest.writeString(userOffice);
        dest.writeString(userOfficeName);
        dest.writeString(userRoleCode);
        dest.writeString(userRoleName);
        dest.writeString(description);
        dest.writeString(emUid);
        dest.writeString(wxCode);
        dest.writeString(qqOpenId);
        dest.writeString(authorState);
        dest.writeInt(intactRate);
        dest.writeString(creatUser);
        dest.writeString(creatDate);
        dest.writeString(lastUpdateUser);
        dest.writeString(lastUpdateDate);
        dest.writeString(version);
        dest.writeString(businessCardUrl);
    }

    StoneUser(Parcel in) {
        super();
        userCode = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        userEmail = in.readString();
        userImageUrl = in.readString();
        userOffice = in.readString();
        userOfficeName = in.readString();
        userRoleCode = in.readString();
        userRoleName = in.readString();
        description = in.readString();
        emUid = in.readString();
        wxCode = in.readString();
        qqOpenId = in.readString();
        authorState = in.readString();
        intactRate = in.readInt();
        creatUser = in.readString();
        creatDate = in.readString();
        lastUpdateUser = in.readString();
        lastUpdateDate = in.readString();
        version = in.readString();
        businessCardUrl = in.readString();
    }

    public static final Parcelable.Creator<StoneUser> CREATOR = new StoneUserCreator();
}
