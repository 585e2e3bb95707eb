package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One remembered preference of a user (a menu channel shown, an in-store field kept...): found
 * by "hobbyType=? and hobbyCode=? and userName=?", where userName holds the user code.
 */
@Table(name = "StoneUserHobby")
public class StoneUserHobby extends StoneModel {
	@Column
	String hobbyId;
	@Column
	String userName;
	@Column
	String hobbyName;
	@Column
	String hobbyType;
	@Column
	String hobbyCode;
	/**
	 * "true" or "false" for on/off preferences, otherwise the remembered value.
	 */
	@Column
	String hobbyValue;
	@Column
	String remark;
	@Column
	String officeCode;
	@Column
	String createUser;
	@Column
	String createTime;
	@Column
	String updateUser;
	@Column
	String updateTime;
	@Column
	String version;

	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StoneUserHobby() {
	}

	public StoneUserHobby(String hobbyId, String userName, String hobbyName, String hobbyType,
			String hobbyCode, String hobbyValue, String remark, String officeCode,
			String createUser, String createTime, String updateUser, String updateTime,
			String version) {
		super();
		this.hobbyId = hobbyId;
		this.userName = userName;
		this.hobbyName = hobbyName;
		this.hobbyType = hobbyType;
		this.hobbyCode = hobbyCode;
		this.hobbyValue = hobbyValue;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
	}

	public String getUserName() {
		return userName;
	}

	public String getHobbyType() {
		return hobbyType;
	}

	public String getHobbyCode() {
		return hobbyCode;
	}

	public String getHobbyValue() {
		return hobbyValue;
	}

	public void setHobbyValue(String hobbyValue) {
		this.hobbyValue = hobbyValue;
	}
}
