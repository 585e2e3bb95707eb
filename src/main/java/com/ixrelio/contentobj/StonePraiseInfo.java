/*
 * Holds one praise record: who gave the praise, their type and image, and audit fields.
 * ActiveAndroid stores it in the StonePraiseInfo table through the @Column fields. The class has
 * no JSON or Parcel mapping of its own. Two records can be equal only when the inherited equals
 * holds and their praiseUserCode values match. hashCode uses praiseUserCode alone, so equal
 * records always hash alike.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "StonePraiseInfo")
public class StonePraiseInfo extends StoneModel {

	@Column
	private String praiseUserID;// 	记录ID
	@Column
	private String messageType;
	@Column
	private String identityId;
	@Column
	private String praiseUserCode;// 	点赞人信息
	@Column
	private String praiseUserName;// 	点赞人姓名
	@Column
	private String praiseUserType;// 	点赞人类型
	@Column
	private String praiseUserImg;// 	点赞人头像
	@Column
	private String createUser;//			创建人
	@Column
	private String createTime;//			创建时间
	@Column
	private String updateUser;//			修改人
	@Column
	private String updateTime;//			修改时间
	@Column
	private String version;//			版本号

	/**
	 * ActiveAndroid creates rows through this no-arg constructor before it fills the columns.
	 */
	public StonePraiseInfo() {
	}

	/**
	 * Calls super() explicitly, then copies the twelve arguments into fields in declaration order
	 * with no checks. Every parameter is a String, so the argument order must match exactly.
	 */
	public StonePraiseInfo(String praiseUserID, String messageType, String identityId, String praiseUserCode,
			String praiseUserName, String praiseUserType, String praiseUserImg, String createUser, String createTime,
			String updateUser, String updateTime, String version) {
		super();
		this.praiseUserID = praiseUserID;
		this.messageType = messageType;
		this.identityId = identityId;
		this.praiseUserCode = praiseUserCode;
		this.praiseUserName = praiseUserName;
		this.praiseUserType = praiseUserType;
		this.praiseUserImg = praiseUserImg;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
	}

	public String getPraiseUserID() {
		return praiseUserID;
	}

	public void setPraiseUserID(String praiseUserID) {
		this.praiseUserID = praiseUserID;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getPraiseUserCode() {
		return praiseUserCode;
	}

	public void setPraiseUserCode(String praiseUserCode) {
		this.praiseUserCode = praiseUserCode;
	}

	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	public String getPraiseUserName() {
		return praiseUserName;
	}

	public void setPraiseUserName(String praiseUserName) {
		this.praiseUserName = praiseUserName;
	}

	public String getPraiseUserType() {
		return praiseUserType;
	}

	public void setPraiseUserType(String praiseUserType) {
		this.praiseUserType = praiseUserType;
	}

	public String getPraiseUserImg() {
		return praiseUserImg;
	}

	public void setPraiseUserImg(String praiseUserImg) {
		this.praiseUserImg = praiseUserImg;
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

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Lists every field, but in a different order from the declarations: praiseUserCode is
		// printed before identityId.
		return "StonePraiseInfo [praiseUserID=" + praiseUserID + ", messageType=" + messageType + ", praiseUserCode="
				+ praiseUserCode + ", identityId=" + identityId + ", praiseUserName=" + praiseUserName + ", praiseUserType="
				+ praiseUserType + ", praiseUserImg=" + praiseUserImg + ", createUser=" + createUser + ", createTime="
				+ createTime + ", updateUser=" + updateUser + ", updateTime=" + updateTime + ", version=" + version + "]";
	}

	/**
	 * The same reference is equal at once. Null or a different runtime class is not equal, so a
	 * subclass instance never equals this class. Otherwise super.equals must also hold before
	 * praiseUserCode is compared with String.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (super.equals(o)){
			StonePraiseInfo that = (StonePraiseInfo) o;
			return praiseUserCode.equals(that.praiseUserCode);
		}
		return false;
	}

	/**
	 * Depends only on praiseUserCode, which equals also requires to match. This keeps hash-based
	 * sets and maps consistent with equals.
	 */
	@Override
	public int hashCode() {
		return praiseUserCode.hashCode();
	}
	

	
}
