package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One value of a data dictionary type; found by "basCodeTypeCode=?" (its type's code) or by
 * "code=?".
 */
@Table(name = "StoneDataDictionaryValue")
public class StoneDataDictionaryValue extends StoneModel {
	@Column
	int basCodeDefID;
	@Column
	String basCodeTypeCode;
	@Column
	String code;
	@Column
	String codeValue;
	@Column
	String codeName;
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
	boolean isDefault;
	@Column
	String version;

	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StoneDataDictionaryValue() {
	}

	public StoneDataDictionaryValue(int basCodeDefID, String basCodeTypeCode, String code, String codeValue, String codeName, String remark, String officeCode, String createUser, String createTime, String updateUser, String updateTime, boolean isDefault, String version) {
		super();
		this.basCodeDefID = basCodeDefID;
		this.basCodeTypeCode = basCodeTypeCode;
		this.code = code;
		this.codeValue = codeValue;
		this.codeName = codeName;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.isDefault = isDefault;
		this.version = version;
	}

	public void setBasCodeDefID(int basCodeDefID) {
		this.basCodeDefID = basCodeDefID;
	}

	public String getbasCodeTypeCode() {
		return basCodeTypeCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}

	public String getCodeName() {
		return codeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getofficeCode() {
		return officeCode;
	}

	public void setofficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getupdateUser() {
		return updateUser;
	}

	public void setupdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getupdateTime() {
		return updateTime;
	}

	public void setupdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
