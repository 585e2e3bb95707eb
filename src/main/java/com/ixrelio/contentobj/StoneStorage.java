package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.LabelChoosable;

/**
 * A storage place (库位) inside a storehouse; found by "storeCode=?".
 */
@Table(name = "StoneStorage")
public class StoneStorage extends StoneModel implements LabelChoosable {
	@Column
	String storageCode;
	@Column
	String storageName;
	@Column
	String storeCode;
	@Column
	String storeName;
	/**
	 * The delete flag is stored as a String, like the storehouse's.
	 */
	@Column
	String isDelete;
	@Column
	String createUser;
	@Column
	String creatDate;
	@Column
	String updateUser;
	@Column
	String updateDate;
	@Column
	String version;

	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StoneStorage() {
	}

	public StoneStorage(String storageCode, String storageName, String storeCode,
			String storeName, String isDelete, String createUser, String creatDate,
			String updateUser, String updateDate, String version) {
		super();
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.isDelete = isDelete;
		this.createUser = createUser;
		this.creatDate = creatDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	public String getStorageCode() {
		return storageCode;
	}

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getCreateUser() {
		return createUser;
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

	/**
	 * Turns version "7" into "8"; a null or non-numeric version throws NumberFormatException.
	 */
	public void increaseVersion() {
		int versionInt = Integer.valueOf(version);
		versionInt += 1;
		version = "" + versionInt;
	}

	/**
	 * The storage name is what appears wherever a label is chosen.
	 */
	@Override
	public String getChooseLabel() {
		return getStorageName();
	}
}
