/*
 * Keeps one application version entry as a row of the StoneUpdateVersion table through
 * ActiveAndroid. It is plain storage: the full constructor or the setters fill its eleven string
 * columns, the getters return them unchanged, and toString lists them all. Nothing here compares
 * versions or decides whether an update is needed.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "StoneUpdateVersion")
public class StoneUpdateVersion extends StoneModel {
	@Column
	String systemVersionID;
	@Column
	String versionApp;
	@Column
	String appType;
	@Column
	String appUrl;
	@Column
	String updateMode;
	@Column
	String remark;
	/**
	 * The field, its getter and its setter are all spelled createUSer; ActiveAndroid takes the
	 * column name from the field, so changing that spelling changes the stored column.
	 */
	@Column
	String createUSer;
	@Column
	String createDate;
	@Column
	String updateUser;
	@Column
	String updateDate;
	/**
	 * Kept apart from versionApp; this class does nothing with either beyond storing and returning
	 * them.
	 */
	@Column
	String version;

	public StoneUpdateVersion() {
		super();
	}

	/**
	 * Eleven String parameters in column order; because they all share one type, a swapped
	 * argument compiles without error and only shows up in the stored data.
	 */
	public StoneUpdateVersion(String systemVersionID, String versionApp,
			String appType, String appUrl, String updateMode, String remark,
			String createUSer, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.systemVersionID = systemVersionID;
		this.versionApp = versionApp;
		this.appType = appType;
		this.appUrl = appUrl;
		this.updateMode = updateMode;
		this.remark = remark;
		this.createUSer = createUSer;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	public String getSystemVersionID() {
		return systemVersionID;
	}

	public void setSystemVersionID(String systemVersionID) {
		this.systemVersionID = systemVersionID;
	}

	public String getVersionApp() {
		return versionApp;
	}

	public void setVersionApp(String versionApp) {
		this.versionApp = versionApp;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getUpdateMode() {
		return updateMode;
	}

	public void setUpdateMode(String updateMode) {
		this.updateMode = updateMode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateUSer() {
		return createUSer;
	}

	public void setCreateUSer(String createUSer) {
		this.createUSer = createUSer;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Includes every one of the eleven columns, in declaration order.
	 */
	@Override
	public String toString() {
		return "StoneUpdateVersion [systemVersionID=" + systemVersionID
				+ ", versionApp=" + versionApp + ", appType=" + appType
				+ ", appUrl=" + appUrl + ", updateMode=" + updateMode
				+ ", remark=" + remark + ", createUSer=" + createUSer
				+ ", createDate=" + createDate + ", updateUser=" + updateUser
				+ ", updateDate=" + updateDate + ", version=" + version + "]";
	}

}
