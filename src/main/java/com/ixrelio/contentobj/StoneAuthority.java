/*
 * Represents one permission entry stored through ActiveAndroid: code, name, parent code and name,
 * status, and audit fields. Instances arrive in three ways: the field constructor, a Parcel via
 * CREATOR, or a server JSON object whose constructor also saves the row. Parcel writes and reads
 * follow one fixed order.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "StoneAuthority")
public class StoneAuthority extends StoneModel implements android.os.Parcelable {
	/**
	 * id
	 */
	@Column
	int authorityId;
	/**
	 * 权限代码
	 */
	@Column
	String authorityCode;
	/**
	 * 权限名称
	 */
	@Column
	String authorityName;
	/**
	 * 父级权限代码
	 */
	@Column
	String parentCode;
	/**
	 * 父级权限名称
	 */
	@Column
	String parentName;
	/**
	 * 状态
	 */
	@Column
	String authorityStatus;
	/**
	 * 创建人
	 */
	@Column
	String creatUser;
	/**
	 * 创建时间
	 */
	@Column
	String creatDate;
	/**
	 * 更新人
	 */
	@Column
	String updateUser;
	/**
	 * 最后更新时间
	 */
	@Column
	String updateDate;
	/**
	 * 更新次数
	 */
	@Column
	String version;

	/**
	 * No-argument constructor that ActiveAndroid uses to create instances when loading rows.
	 */
	public StoneAuthority() {
		super();
	}

	public StoneAuthority(int authorityId, String authorityCode,
			String authorityName, String parentCode, String parentName,
			String authorityStatus, String creatUser, String creatDate,
			String updateUser, String updateDate, String version) {
		super();
		this.authorityId = authorityId;
		this.authorityCode = authorityCode;
		this.authorityName = authorityName;
		this.parentCode = parentCode;
		this.parentName = parentName;
		this.authorityStatus = authorityStatus;
		this.creatUser = creatUser;
		this.creatDate = creatDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	public int getAuthorityId() {
		return authorityId;
	}

	public String getAuthorityCode() {
		return authorityCode;
	}

	public String getAuthorityName() {
		return authorityName;
	}

	public String getParentCode() {
		return parentCode;
	}

	public String getParentName() {
		return parentName;
	}

	public String getAuthorityStatus() {
		return authorityStatus;
	}

	public String getCreatUser() {
		return creatUser;
	}

	public String getCreatDate() {
		return creatDate;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes authorityId first as an int, then the ten string fields. The private Parcel
	 * constructor must read them back in this same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(authorityId);
		dest.writeString(authorityCode);
		dest.writeString(authorityName);
		dest.writeString(parentCode);
		dest.writeString(parentName);
		dest.writeString(authorityStatus);
		dest.writeString(creatUser);
		dest.writeString(creatDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
	}
	/** 读取的顺序一定要和写(读取)的顺序一致，否则就会得到相反的结果 */  
    private StoneAuthority(Parcel in) {
    	authorityId=in.readInt();
    	authorityCode=in.readString();
    	authorityName=in.readString();
    	parentCode=in.readString();
    	parentName=in.readString();
    	authorityStatus=in.readString();
    	creatUser=in.readString();
    	creatDate=in.readString();
    	updateUser=in.readString();
    	updateDate=in.readString();
    	version=in.readString();
    }
    /**
     * Android finds this public static CREATOR by name, and createFromParcel reaches the private
     * Parcel constructor from inside the class.
     */
    public final static android.os.Parcelable.Creator<StoneAuthority> CREATOR = new Parcelable.Creator<StoneAuthority>() {

		@Override
		public StoneAuthority[] newArray(int size) {
			return new StoneAuthority[size];
		}

		@Override
		public StoneAuthority createFromParcel(Parcel source) {
			return new StoneAuthority(source);
		}
	};
    /**
     * Maps upper-case server keys onto the fields, for example MENU_ITEM_CODE to authorityCode and
     * REC to version. Every key must be present. getString and getInt throw JSONException when a
     * key is missing, and getInt also throws when SYS_MENU_ITEM_ID cannot be read as a number, so
     * no save happens in those cases.
     */
    public StoneAuthority(JSONObject json) throws JSONException {
		authorityId = json.getInt("SYS_MENU_ITEM_ID");
		authorityCode = json.getString("MENU_ITEM_CODE");
		authorityName = json.getString("MENU_ITEM_DESC");
		parentCode = json.getString("PARENT_CODE");
		parentName= json.getString("PARENT_DESC");
		authorityStatus= json.getString("STATUS");
		creatUser= json.getString("CREATE_USER");
		creatDate= json.getString("CREATE_TIME");
		updateUser= json.getString("UPDATE_USER");
		updateDate= json.getString("UPDATE_TIME");
		version = json.getString("REC");
		// Calls the inherited save() only after every field is set, so it sees the complete
		// record. Each JSON-built instance therefore triggers a save.
		save();
	}
}
