/*
 * Describes one storehouse as an ActiveAndroid row in the StoneStorehouse table. It can pass
 * between Android components as a Parcelable and is offered in choice lists through
 * LabelChoosable, whose label is the store name. writeToParcel and the package-private Parcel
 * constructor handle the same twelve strings in the same order, and StoneStorehouseCreator, held
 * in CREATOR, calls that constructor. increaseVersion bumps the numeric version that is stored as
 * a string.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.LabelChoosable;

/**
 * storehouse bean
 */
@Table(name = "StoneStorehouse")
public class StoneStorehouse extends StoneModel implements Parcelable, LabelChoosable{
	@Column
	String storeCode;
	@Column
	String storeName;
	@Column
	String storeWorker;
	@Column
	String storeWorkerPhone;
	@Column
	String storeLocation;
	/**
	 * The delete flag is a String rather than a boolean, so its value is whatever text the caller
	 * or the stored row supplies.
	 */
	@Column
	String isDelete;
	@Column
	String office;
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
	
	public StoneStorehouse(){
		
	}
	/**
	 * Arguments go to the same-named fields in order. All are Strings, so two swapped arguments
	 * compile and land in the wrong fields.
	 */
	public StoneStorehouse(String storeCode, String storeName,
			String storeWorker, String storeWorkerPhone,
			String storeLocation, String isDelete, String office,
			String createUser, String creatDate, String updateUser,
			String updateDate, String version) {
		super();
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.storeWorker = storeWorker;
		this.storeWorkerPhone = storeWorkerPhone;
		this.storeLocation = storeLocation;
		this.isDelete = isDelete;
		this.office = office;
		this.createUser = createUser;
		this.creatDate = creatDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
	public String getStoreCode() {
		return storeCode;
	}
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public String getStoreWorker() {
		return storeWorker;
	}
	public void setStoreWorker(String storeWorker) {
		this.storeWorker = storeWorker;
	}
	public String getStoreWorkerPhone() {
		return storeWorkerPhone;
	}
	public void setStoreWorkerPhone(String storeWorkerPhone) {
		this.storeWorkerPhone = storeWorkerPhone;
	}
	public String getStoreLocation() {
		return storeLocation;
	}
	public void setStoreLocation(String storeLocation) {
		this.storeLocation = storeLocation;
	}
	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getOffice() {
		return office;
	}
	public void setOffice(String office) {
		this.office = office;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreatDate() {
		return creatDate;
	}
	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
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
	@Override
	public String toString() {
		return "StoneStorehouse [storeCode=" + storeCode + ", storeName="
				+ storeName + ", storeWorker=" + storeWorker
				+ ", storeWorkerPhone=" + storeWorkerPhone + ", storeLocation="
				+ storeLocation + ", isDelete=" + isDelete + ", office="
				+ office + ", createUser=" + createUser + ", creatDate="
				+ creatDate + ", updateUser=" + updateUser + ", updateDate="
				+ updateDate + ", version=" + version + "]";
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes twelve strings in a fixed order. Values are read back by position, not by name,
		// so the Parcel constructor must read them in this same order.
		dest.writeString(storeCode);
		dest.writeString(storeName);
		dest.writeString(storeWorker);
		dest.writeString(storeWorkerPhone);
		dest.writeString(storeLocation);
		dest.writeString(isDelete);
		dest.writeString(office);
		dest.writeString(createUser);
		dest.writeString(creatDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
	}
	
	/**
	 * Package-private so StoneStorehouseCreator in the same package can call it; each read matches
	 * one write above.
	 */
	StoneStorehouse(Parcel in){
		storeCode = in.readString();
		storeName = in.readString();
		storeWorker = in.readString();
		storeWorkerPhone = in.readString();
		storeLocation = in.readString();
		isDelete = in.readString();
		office = in.readString();
		createUser = in.readString();
		creatDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
	}
	/**
	 * Android looks up a public static field named CREATOR to unparcel this type, so its name and
	 * modifiers must stay.
	 */
	public static final Parcelable.Creator<StoneStorehouse> CREATOR = new StoneStorehouseCreator();

	@Override
	public String getChooseLabel()
	{
		// Goes through getStoreName, so a null storeName yields a null label.
		return getStoreName();
	}
	
	public void increaseVersion() {
		// Throws NumberFormatException if version is null or not an integer; for example, "3" is
		// stored back as "4" through setVersion.
		int versionInt = Integer.valueOf(version);
		versionInt +=1;
		setVersion(""+versionInt);
	}

}
