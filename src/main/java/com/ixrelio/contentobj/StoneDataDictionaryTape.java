package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A data dictionary type (BAS_CODE_TYPE): its code (codeTape) names the values that belong to it;
 * found by "codeTape=?" or by its name, "nameTape=?".
 */
@Table(name = "StoneDataDictionaryTape")
public class StoneDataDictionaryTape extends StoneModel {
	@Column
	int basCodeTypeId;
	@Column
	String codeTape;
	@Column
	String nameTape;
	@Column
	String remark;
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
	public StoneDataDictionaryTape() {
	}

	public StoneDataDictionaryTape(int basCodeTypeId, String codeTape, String nameTape, String remark, String createUser, String createTime, String updateUser, String updateTime, String version) {
		super();
		this.basCodeTypeId = basCodeTypeId;
		this.codeTape = codeTape;
		this.nameTape = nameTape;
		this.remark = remark;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
	}

	public int getBasCodeTypeId() {
		return basCodeTypeId;
	}

	public String getcodeTape() {
		return codeTape;
	}

	public String getnameTape() {
		return nameTape;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getupdateUser() {
		return updateUser;
	}

	public String getupdateTime() {
		return updateTime;
	}

	public String getVersion() {
		return version;
	}
}
