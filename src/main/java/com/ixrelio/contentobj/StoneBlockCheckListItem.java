/*
 * Holds one stone-block line of a stock-take list: warehouse, owner, inbound record, location,
 * material code, name, type, property and status, block numbers, dimensions, counts, weight,
 * volume, colour, line, mining, cargo value, and audit fields. Gson fills the fields from
 * upper-case server keys, and ActiveAndroid stores them as columns. After construction the class
 * itself changes only checkNum, remark and version. Several ...Value getters pass raw codes
 * through the inherited spiltResult.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StoneBlockCheckListItem")
public class StoneBlockCheckListItem extends StoneModel {
	/**
	 * Maps to WMS_INV_STOCKTAKE_DET_ID here, whereas StoneBlockCheckList.mainListId maps to
	 * WMS_INV_STOCKTAKE_BL_ID.
	 */
	@Column
	@SerializedName("WMS_INV_STOCKTAKE_DET_ID")
	String mainListId;

	@Column
	@SerializedName("WH_CODE")
	String storeCode;

	@Column
	@SerializedName("WH_NAME")
	String storeName;

	@Column
	@SerializedName("BP_CODE")
	String ownerCode;

	@Column
	@SerializedName("BP_NAME")
	String ownerName;

	@Column
	@SerializedName("INBOUND_NO")
	String instoreListId;

	@Column
	@SerializedName("INBOUND_DATE")
	String instoreTime;

	@Column
	@SerializedName("LOC_CODE")
	String storageCode;

	@Column
	@SerializedName("LOC_NAME")
	String storageName;

	@Column
	@SerializedName("ITEM_CODE")
	String materielCode;

	@Column
	@SerializedName("ITEM_NAME")
	String materielName;

	@Column
	@SerializedName("ITEM_TYPE")
	String materielType;

	@Column
	@SerializedName("ITEM_PRO")
	String materielProperty;

	@Column
	@SerializedName("ITEM_STATUS")
	String materielStatus;

	@Column
	@SerializedName("BLOCK_NO")
	String systemBlockId;

	@Column
	@SerializedName("CUST_BLOCK_NO")
	String userBlockId;

	/**
	 * Gson matches the key LENGHT exactly as written. Changing this spelling stops length from
	 * being filled unless the server key changes too.
	 */
	@Column
	@SerializedName("LENGHT")
	double length;

	@Column
	@SerializedName("WIDTH")
	double width;

	@Column
	@SerializedName("HEIGHT")
	double height;

	/**
	 * QTY fills totalNum and STOCKTAKE_QTY fills checkNum, and only checkNum has a setter.
	 */
	@Column
	@SerializedName("QTY")
	int totalNum;

	@Column
	@SerializedName("STOCKTAKE_QTY")
	int checkNum;

	@Column
	@SerializedName("REMARK")
	String remark;

	@Column
	@SerializedName("WEIGHT")
	double weight;

	@Column
	@SerializedName("VOLUME")
	double volume;

	@Column
	@SerializedName("COLOR")
	String color;

	@Column
	@SerializedName("LINE")
	String line;

	@Column
	@SerializedName("MINING")
	String mining;

	@Column
	@SerializedName("CARGO_VALUE")
	String cargoValue;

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

	@Column
	@SerializedName("URL")
	String url;

	/**
	 * Read from the same STOCKTAKE_NO key that fills StoneBlockCheckList.checkListId.
	 */
	@Column
	@SerializedName("STOCKTAKE_NO")
	String checkListId;

	/**
	 * No-argument constructor that ActiveAndroid and Gson use to create instances.
	 */
	public StoneBlockCheckListItem() {
		super();
	}

	/**
	 * Takes every field in declaration order, with checkListId last. Arguments are stored as
	 * given, with no null checks or conversion.
	 */
	public StoneBlockCheckListItem(String mainListId, String storeCode,
			String storeName, String ownerCode, String ownerName,
			String instoreListId, String instoreTime, String storageCode,
			String storageName, String materielCode, String materielName,
			String materielType, String materielProperty,
			String materielStatus, String systemBlockId, String userBlockId,
			double length, double width, double height, int totalNum,
			int checkNum, String remark, double weight, double volume,
			String color, String line, String mining, String cargoValue,
			String officeCode, String createUser, String createDate,
			String updateUser, String updateDate, String version, String url,
			String checkListId) {
		super();
		this.mainListId = mainListId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.instoreListId = instoreListId;
		this.instoreTime = instoreTime;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.materielCode = materielCode;
		this.materielName = materielName;
		this.materielType = materielType;
		this.materielProperty = materielProperty;
		this.materielStatus = materielStatus;
		this.systemBlockId = systemBlockId;
		this.userBlockId = userBlockId;
		this.length = length;
		this.width = width;
		this.height = height;
		this.totalNum = totalNum;
		this.checkNum = checkNum;
		this.remark = remark;
		this.weight = weight;
		this.volume = volume;
		this.color = color;
		this.line = line;
		this.mining = mining;
		this.cargoValue = cargoValue;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
		this.url = url;
		this.checkListId = checkListId;
	}

	public String getMainListId() {
		return mainListId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getOwnerCode() {
		return ownerCode;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getInstoreListId() {
		return instoreListId;
	}

	public String getInstoreTime() {
		return instoreTime;
	}

	public String getStorageCode() {
		return storageCode;
	}

	public String getStorageName() {
		return storageName;
	}

	public String getMaterielCode() {
		return materielCode;
	}

	public String getMaterielName() {
		return materielName;
	}

	public String getMaterielType() {
		return materielType;
	}

	/**
	 * Returns materielType passed through the inherited spiltResult, while getMaterielType gives
	 * the raw stored text. The property, colour and line getters follow the same paired pattern.
	 */
	public String getMaterielTypeValue() {
		return spiltResult(materielType);
	}

	public String getMaterielProperty() {
		return materielProperty;
	}

	public String getMaterielPropertyValue() {
		return spiltResult(materielProperty);
	}

	public String getMaterielStatus() {
		return materielStatus;
	}

	public String getSystemBlockId() {
		return systemBlockId;
	}

	/**
	 * Returns 未填写 when userBlockId is null or the text "null". The other names in this class come
	 * back unchanged, null included.
	 */
	public String getUserBlockId() {
		return null == userBlockId||userBlockId.equals("null") ? "未填写" : userBlockId;
	}

	public double getLength() {
		return length;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getCheckNum() {
		return checkNum;
	}

	/**
	 * checkNum and remark are the only fields with setters. A count entered during stock-take is
	 * recorded here, and remark decides the processing state.
	 */
	public void setCheckNum(int checkNum) {
		this.checkNum = checkNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getWeight() {
		return weight;
	}

	public double getVolume() {
		return volume;
	}

	public String getColor() {
		return color;
	}

	public String getColorValue() {
		return spiltResult(color);
	}

	public String getLine() {
		return line;
	}

	public String getLineValue() {
		return spiltResult(line);
	}

	public String getMining() {
		return mining;
	}

	public String getCargoValue() {
		return cargoValue;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCreateDate() {
		return createDate;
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

	public String getUrl() {
		return url;
	}

	public String getCheckListId() {
		return checkListId;
	}

	/**
	 * version must hold a decimal integer as text: "3" becomes "4". A null or non-numeric version
	 * makes Integer.valueOf throw NumberFormatException and leaves version unchanged.
	 */
	public void increaseVersion() {
		version = (Integer.valueOf(version) + 1) + "";
	}

	/**
	 * True only when remark is exactly 加工中. A null remark, or any other text including extra
	 * spaces, gives false, so setRemark controls this state.
	 */
	public boolean isProcessing() {
		return null != remark && remark.equals("加工中");
	}
}
