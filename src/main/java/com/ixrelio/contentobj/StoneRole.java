/*
 * Describes one role as an ActiveAndroid row in the StoneRole table and lets it travel between
 * Android components as a Parcelable. writeToParcel and the package-private Parcel constructor
 * encode and decode the same fourteen fields in the same order. StoneRoleCreator, exposed as
 * CREATOR and through getCreator, calls that constructor. increaseVersion bumps the numeric
 * version that is held as a string, and isSystemRole tests roleCode against one fixed code.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * StoneRole Data Class
 *
 */
@Table(name = "StoneRole")
public class StoneRole extends StoneModel implements Parcelable{
	@Column
	int systemRoleId;
	@Column
	String officeName;
	@Column
	String roleCode;
	@Column
	String roleName;
	@Column
	String roleStatue;
	@Column
	String parentRoleCode;
	@Column
	String parentRoleName;
	@Column
	String description;
	@Column
	String creatUser;
	@Column
	String creatDate;
	@Column
	String lastUpdateUser;
	@Column
	String lastUpdateDate;
	@Column
	String roleAuthoritiesString;
	@Column
	String version;
	
	public StoneRole(){
		
	}
	
	/**
	 * Arguments are assigned in order to the same-named fields, and the Parcel form uses this same
	 * field order.
	 */
	public StoneRole(int systemRoleId, String officeName, String roleCode,
			String roleName, String roleStatue, String parentRoleCode,
			String parentRoleName, String description, String creatUser,
			String creatDate, String lastUpdateUser, String lastUpdateDate,
			String roleAuthoritiesString, String version) {
		super();
		this.systemRoleId = systemRoleId;
		this.officeName = officeName;
		this.roleCode = roleCode;
		this.roleName = roleName;
		this.roleStatue = roleStatue;
		this.parentRoleCode = parentRoleCode;
		this.parentRoleName = parentRoleName;
		this.description = description;
		this.creatUser = creatUser;
		this.creatDate = creatDate;
		this.lastUpdateUser = lastUpdateUser;
		this.lastUpdateDate = lastUpdateDate;
		this.roleAuthoritiesString = roleAuthoritiesString;
		this.version = version;
	}

	public int getSystemRoleId() {
		return systemRoleId;
	}

	public void setSystemRoleId(int systemRoleId) {
		this.systemRoleId = systemRoleId;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleStatue() {
		return roleStatue;
	}

	public void setRoleStatue(String roleStatue) {
		this.roleStatue = roleStatue;
	}

	public String getParentRoleCode() {
		return parentRoleCode;
	}

	public void setParentRoleCode(String parentRoleCode) {
		this.parentRoleCode = parentRoleCode;
	}

	public String getParentRoleName() {
		return parentRoleName;
	}

	public void setParentRoleName(String parentRoleName) {
		this.parentRoleName = parentRoleName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreatUser() {
		return creatUser;
	}

	public void setCreatUser(String creatUser) {
		this.creatUser = creatUser;
	}

	public String getCreatDate() {
		return creatDate;
	}

	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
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

	/**
	 * The authorities are kept as a single string in roleAuthoritiesString; this getter and its
	 * setter expose it under the shorter name roleAuthorities.
	 */
	public String getRoleAuthorities() {
		return roleAuthoritiesString;
	}

	public void setRoleAuthorities(String roleAuthoritiesString) {
		this.roleAuthoritiesString = roleAuthoritiesString;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Returns the same CREATOR instance, for callers that want a method rather than the field.
	 */
	public static Creator<StoneRole> getCreator()
	{
		return CREATOR;
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes one int, then thirteen strings. A Parcel keeps no field names, so the Parcel
		// constructor must read in exactly this order and type; any mismatch shifts every later
		// value.
		dest.writeInt(systemRoleId);
		dest.writeString(officeName);
		dest.writeString(roleCode);
		dest.writeString(roleName);
		dest.writeString(roleStatue);
		dest.writeString(parentRoleCode);
		dest.writeString(parentRoleName);
		dest.writeString(description);
		dest.writeString(creatUser);
		dest.writeString(creatDate);
		dest.writeString(lastUpdateUser);
		dest.writeString(lastUpdateDate);
		dest.writeString(roleAuthoritiesString);
		dest.writeString(version);
	}
	
	/**
	 * Package-private so classes in this package, here StoneRoleCreator, can rebuild a role. It
	 * mirrors writeToParcel step for step.
	 */
	StoneRole(Parcel in){
		systemRoleId = in.readInt();
		officeName  = in.readString();
		roleCode  = in.readString();
		roleName  = in.readString();
		roleStatue  = in.readString();
		parentRoleCode  = in.readString();
		parentRoleName  = in.readString();
		description  = in.readString();
		creatUser  = in.readString();
		creatDate  = in.readString();
		lastUpdateUser  = in.readString();
		lastUpdateDate = in.readString();
		roleAuthoritiesString = in.readString();
		version = in.readString();
	}

	/**
	 * Android finds the creator through a public static field named CREATOR, so this name and
	 * these modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<StoneRole> CREATOR = new StoneRoleCreator();
	
	public void increaseVersion() {
		// Integer.valueOf throws NumberFormatException when version is null or not a decimal
		// integer; for example, "7" becomes "8".
		int versionInt = Integer.valueOf(version);
		versionInt +=1;
		version = ""+versionInt;
	}

	public boolean isSystemRole() {
		// The call is made on roleCode, so roleCode must be non-null. Returns true only for the
		// exact, case-sensitive code ROSYSTEM001.
		return roleCode.equals("ROSYSTEM001");
	}
	
}
