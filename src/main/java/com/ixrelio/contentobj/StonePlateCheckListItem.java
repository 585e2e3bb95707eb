package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * One plate tie line of a stocktake (an entry of CHECK_ITEM), linked to its header by checkListId
 * (STOCKTAKE_NO). It is filled by Gson and stored with ActiveAndroid.
 */
@Table(name = "StonePlateCheckListItem")
public class StonePlateCheckListItem extends StoneModel {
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
	@SerializedName("ITEM_STATUS")
	String materielStatus;

	@Column
	@SerializedName("TIE_NO")
	String systemTieId;

	@Column
	@SerializedName("CUST_TIE_NO")
	String userTieId;

	/**
	 * The server key is spelled "LENGHT", like the other plate and block keys.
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
	@SerializedName("REC")
	String rec;

	@Column
	@SerializedName("STOCKTAKE_NO")
	String checkListId;

	public StonePlateCheckListItem() {
		super();
	}

	public String getMainListId() {
		return mainListId;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getStorageName() {
		return storageName;
	}

	public String getMaterielName() {
		return materielName;
	}

	public String getSystemTieId() {
		return systemTieId;
	}

	public String getUserTieId() {
		return userTieId;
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
	 * The counted quantity and remark are the values changed during counting.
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

	public String getRec() {
		return rec;
	}

	public String getCheckListId() {
		return checkListId;
	}

	/**
	 * Adds one to the numeric version string, for example "3" becomes "4"; a null or non-numeric
	 * version throws NumberFormatException.
	 */
	public void increaseVersion() {
		rec = (Integer.valueOf(rec) + 1) + "";
	}
}
