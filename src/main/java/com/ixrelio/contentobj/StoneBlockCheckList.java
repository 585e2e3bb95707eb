/*
 * Holds the header of a stock-take list for stone blocks: warehouse, storage location, owner,
 * total and counted quantity, weight, volume, and audit fields. Gson fills most fields from
 * upper-case server keys via @SerializedName, and ActiveAndroid stores them as columns. Parcelable
 * support moves a list between Android components through StoneBlockCheckListCreator. Several
 * getters replace a missing name with the display text 未选择.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StoneBlockCheckList")
public class StoneBlockCheckList extends StoneModel implements Parcelable {
	@Column
	@SerializedName("WMS_INV_STOCKTAKE_BL_ID")
	String mainListId;

	@Column
	@SerializedName("STATUS")
	String status;

	@Column
	@SerializedName("STOCKTAKE_NO")
	String checkListId;

	@Column
	@SerializedName("WH_CODE")
	String storeCode;

	@Column
	@SerializedName("WH_NAME")
	String storeName;
	
	public String getStorageCode() {
		return storageCode;
	}
	
	/**
	 * Treats both a Java null and the literal text "null" as no location and returns 未选择. The same
	 * check guards the store and owner names.
	 */
	public String getStorageName() {
		return null == storageName||storageName.equals("null") ? "未选择" : storageName;
	}
	
	@Column
	String storageCode;
	
	@Column
	String storageName;

	@Column
	@SerializedName("BP_CODE")
	String ownerCode;

	@Column
	@SerializedName("BP_NAME")
	String ownerName;

	/**
	 * Quantities are whole numbers here: QTY and STOCKTAKE_QTY land in ints, while weight and
	 * volume are doubles.
	 */
	@Column
	@SerializedName("QTY")
	int totalNum;

	@Column
	@SerializedName("STOCKTAKE_QTY")
	int checkNum;

	@Column
	@SerializedName("WEIGHT")
	double weight;

	@Column
	@SerializedName("VOLUME")
	double volume;

	@Column
	@SerializedName("REMARK")
	String remark;

	@Column
	@SerializedName("OFFICE_CODE")
	String officeCode;

	@Column
	@SerializedName("CREATE_USER")
	String createUser;

	@Column
	@SerializedName("CREATE_TIME")
	String createDate;

	@Column
	@SerializedName("UPDATE_USER")
	String updateUser;

	@Column
	@SerializedName("UPDATE_TIME")
	String updateDate;

	@Column
	@SerializedName("REC")
	String version;

	public String getMainListId() {
		return mainListId;
	}

	public String getStatus() {
		return status;
	}

	public String getCheckListId() {
		return checkListId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getStoreName() {
		return null == storeName||storeName.equals("null") ? "未选择" : storeName;
	}

	public String getOwnerCode() {
		return ownerCode;
	}

	public String getOwnerName() {
		return null == ownerName||ownerName.equals("null") ? "未选择" : ownerName;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getCheckNum() {
		return checkNum;
	}

	public double getWeight() {
		return weight;
	}

	public double getVolume() {
		return volume;
	}

	public String getRemark() {
		return remark;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	/**
	 * Passes createDate through the inherited formate method, whereas getUpdateDate returns its
	 * value unchanged.
	 */
	public String getCreateDate() {
		return formate(createDate);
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
	 * No-argument constructor that ActiveAndroid and Gson use to create instances.
	 */
	public StoneBlockCheckList() {
		super();
	}

	public StoneBlockCheckList(String mainListId, String status,
			String checkListId, String storeCode, String storeName,String storageCode,String storageName,
			String ownerCode, String ownerName, int totalNum,
			int checkNum, double weight, double volume, String remark,
			String officeCode, String createUser, String createDate,
			String updateUser, String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.status = status;
		this.checkListId = checkListId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.storageCode=storageCode;
		this.storageName=storageName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.totalNum = totalNum;
		this.checkNum = checkNum;
		this.weight = weight;
		this.volume = volume;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	/**
	 * Fields go out in declaration order, with the two counts as ints and weight and volume as
	 * doubles. The Parcel constructor below must read the same types in the same order, or later
	 * values shift into the wrong fields. Null strings pass through writeString and come back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mainListId);
		dest.writeString(status);
		dest.writeString(checkListId);
		dest.writeString(storeCode);
		dest.writeString(storeName);
		dest.writeString(storageCode);
		dest.writeString(storageName);
		dest.writeString(ownerCode);
		dest.writeString(ownerName);
		dest.writeInt(totalNum);
		dest.writeInt(checkNum);
		dest.writeDouble(weight);
		dest.writeDouble(volume);
		dest.writeString(remark);
		dest.writeString(officeCode);
		dest.writeString(createUser);
		dest.writeString(createDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
	}

	/**
	 * Protected, yet reachable from StoneBlockCheckListCreator because both classes are in the
	 * same package.
	 */
	protected StoneBlockCheckList(Parcel in) {
		mainListId = in.readString();
		status = in.readString();
		checkListId = in.readString();
		storeCode = in.readString();
		storeName = in.readString();
		storageCode = in.readString();
		storageName = in.readString();
		ownerCode = in.readString();
		ownerName = in.readString();
		totalNum = in.readInt();
		checkNum = in.readInt();
		weight = in.readDouble();
		volume = in.readDouble();
		remark = in.readString();
		officeCode = in.readString();
		createUser = in.readString();
		createDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
	}

	/**
	 * Android reads this public static CREATOR by name when unparcelling a list.
	 */
	public static final Creator<StoneBlockCheckList> CREATOR = new StoneBlockCheckListCreator();
}
