/*
 * Describes one stone inventory record as a row of the StonePlateByPiece table. It is filled from
 * JSON whose upper-case keys Gson maps to fields through @SerializedName, and it passes between
 * Android components as a Parcelable. Most getters return fields unchanged, but several swap null
 * for fixed display text or an empty string. getInStoreTime and the Value getters run raw strings
 * through the inherited helpers formate and spiltResult. writeToParcel and the Parcel constructor,
 * reached through StonePlateByPieceCreator, must list all 47 fields in the same order and with the
 * same types.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StonePlateByPiece")
public class StonePlateByPiece extends StoneModel implements Parcelable {

	/**
	 * Like several other fields here, this one has a getter but no setter, so its value comes only
	 * from Gson, the ORM or the Parcel constructor.
	 */
	@Column
	@SerializedName("WMS_INV_STOR_SL_ID")
	String plateByPieceId;// 库存id
	
	@Column
	@SerializedName("WH_CODE")
	String storeCode;// 仓库编码
	
	@Column
	@SerializedName("WH_NAME")
	String storeName;// 仓库名称
	
	@Column
	@SerializedName("BP_CODE")
	String ownerCode;// 货主编码
	
	@Column
	@SerializedName("BP_NAME")
	String ownerName;// 货主名称
	
	@Column
	@SerializedName("INBOUND_NO")
	String inStoreListId;// 入库单号

	@Column
	@SerializedName("INBOUND_DATE")
	String inStoreTime;// 入库时间

	@Column
	@SerializedName("LOC_CODE")
	String storageCode;// 存储区编码

	@Column
	@SerializedName("LOC_NAME")
	String storageName;// 存储区名称

	@Column
	@SerializedName("ITEM_CODE")
	String materielCode;// 货品编码
	
	@Column
	@SerializedName("ITEM_NAME")
	String materielName;// 货品名称
	
	@Column
	@SerializedName("ITEM_TYPE")
	String materielType;// 货品类别
	
	@Column
	@SerializedName("ITEM_PRO")
	String materielProperty;// 货品属性
	
	@Column
	@SerializedName("ITEM_STATUS")
	String materielStatus;// 货品状态
	
	@Column
	@SerializedName("TIE_NO")
	String systemTieId;// 系统荒料号
	
	@Column
	@SerializedName("CUST_TIE_NO")
	String userTieId;// 用户荒料号
	
	@Column
	@SerializedName("SHEET_NO")
	String systemPieceId;// 片荒系统片荒号

	@Column
	@SerializedName("CUST_SHEET_NO")
	String userPieceId;// 用户片荒号
	
	/**
	 * The key must match the incoming JSON text exactly as written here for Gson to fill this
	 * field; if the key is absent, the field keeps its default of 0.0.
	 */
	@Column
	@SerializedName("LENGHT")
	double materielLength;// 长

	@Column
	@SerializedName("WIDTH")
	double materielWidth;// 宽

	@Column
	@SerializedName("HEIGHT")
	double materielHeight;// 高
	
	/**
	 * Quantities are ints, and an absent JSON key leaves them at 0, which feeds directly into
	 * isLock.
	 */
	@Column
	@SerializedName("QTY")
	int materielNum;// 数量
	
	@Column
	@SerializedName("LOCK_QTY")
	int materiellockNum;// 锁定数量
	
	@Column
	@SerializedName("USE_QTY")
	int materielUserNum;// 使用数量
	
	@Column
	@SerializedName("WEIGHT")
	double materielWeight;// 重量

	@Column
	@SerializedName("VOLUME")
	double materielVolume;// 体积

	@Column
	@SerializedName("AREA")
	double materielArea;// 面积
	
	@Column
	@SerializedName("DEDUCTION_LENGHT")
	double deductionLength;// 长扣尾

	@Column
	@SerializedName("DEDUCTION_WIDTH")
	double deductionWidth;// 宽扣尾

	@Column
	@SerializedName("COLOR")
	String color;// 颜色

	@Column
	@SerializedName("LINE")
	String line;// 系列

	@Column
	@SerializedName("MINING")
	String mining;// 地区

	@Column
	@SerializedName("CARGO_VALUE")
	String gargoValu;// 品级
	
	@Column
	@SerializedName("OFFICE_CODE")
	String officeCode;// office code 

	@Column
	@SerializedName("CREATE_USER")
	String createUser;// 创建人

	@Column
	@SerializedName("CREATE_TIME")
	String createDate;// 创建时间

	@Column
	@SerializedName("UPDATE_USER")
	String updateUser;// 更新人

	@Column
	@SerializedName("UPDATE_TIME")
	String updateDate;// 更新时间

	/**
	 * The JSON key REC is stored in the field named version.
	 */
	@Column
	@SerializedName("REC")
	String version;// 版本号

	@Column
	@SerializedName("URL")
	String url;// 路径

	@Column
	@SerializedName("WMS_INV_ITEM_SL_CODE")
	String mainListId;// 外接id

	@Column
	String plateByTieId;// 分片荒料捆号

	@Column
	@SerializedName("CUST_BLOCK_NO")
	String blockId;// 所属荒料号

	@Column
	@SerializedName("DEDUCTION_LENGHT_ND")
	double deductionLength2;// 第二长扣尾

	@Column
	@SerializedName("DEDUCTION_WIDTH_ND")
	double deductionWidth2;// 第二宽扣尾

	@Column
	@SerializedName("DEDUCTION_LENGHT_RD")
	double deductionLength3;// 第三长扣尾

	@Column
	@SerializedName("DEDUCTION_WIDTH_RD")
	double deductionWidth3;// 第三宽扣尾
	
	
	/**
	 * Gives Gson and the ORM an empty instance to fill, with every string starting null and every
	 * number at 0.
	 */
	public StonePlateByPiece() {
		super();
	}

	public String getPlateByPieceId() {
		return plateByPieceId;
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

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * Null and the literal text "null" both become the placeholder "无"; any other value, including
	 * an empty string, is returned unchanged.
	 */
	public String getInStoreListId() {
		if (inStoreListId == null || inStoreListId.equals("null")) {
			return "无";
		}
		return inStoreListId;
	}

	/**
	 * Unlike most getters, this does not return the raw field: the stored text goes through the
	 * inherited formate helper, so null handling depends on that helper.
	 */
	public String getInStoreTime() {
		return formate(inStoreTime);
	}

	/**
	 * Only null is replaced, by an empty string; unlike getStorageName, the literal text "null" is
	 * returned unchanged.
	 */
	public String getStorageCode() {
		if (this.storageCode == null) {
			return "";
		}
		return storageCode;
	}

	/**
	 * Null or the literal text "null" yields "未填写", so the result is never null.
	 */
	public String getStorageName() {
		if (this.storageName == null || this.storageName.equals("null")) {
			return "未填写";
		}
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
	 * getMaterielType returns the raw value, while this variant passes it through the inherited
	 * spiltResult helper; getMaterielPropertyValue, getColorValue and getLineValue follow the same
	 * pattern for their fields.
	 */
	public String getMaterielTypeValue() {
		return spiltResult(this.materielType);
	}

	public String getMaterielProperty() {
		return materielProperty;
	}

	public String getMaterielPropertyValue() {
		return spiltResult(this.materielProperty);
	}

	public String getMaterielStatus() {
		return materielStatus;
	}

	public void setMaterielStatus(String materielStatus) {
		this.materielStatus = materielStatus;
	}

	public String getSystemTieId() {
		return systemTieId;
	}
	public void setSystemTieId(String systemTieId) {
		this.systemTieId = systemTieId;
	}
	/**
	 * Only null maps to "未填写"; the literal text "null" passes through, unlike in getStorageName.
	 */
	public String getUserTieId() {
		if (userTieId == null) {
			return "未填写";
		}
		return userTieId;
	}

	public void setUserTieId(String userTieId) {
		this.userTieId = userTieId;
	}

	public String getSystemPieceId() {
		return systemPieceId;
	}

	public void setSystemPieceId(String systemPieceId) {
		this.systemPieceId = systemPieceId;
	}

	/**
	 * Null becomes an empty string, so the result is never null.
	 */
	public String getUserPieceId() {
		if (userPieceId == null) {
			return "";
		}
		return userPieceId;
	}

	public void setUserPieceId(String userPieceId) {
		this.userPieceId = userPieceId;
	}

	public double getMaterielLength() {
		return materielLength;
	}

	public void setMaterielLength(double materielLength) {
		this.materielLength = materielLength;
	}

	public double getMaterielWidth() {
		return materielWidth;
	}

	public void setMaterielWidth(double materielWidth) {
		this.materielWidth = materielWidth;
	}

	public double getMaterielHeight() {
		return materielHeight;
	}

	public void setMaterielHeight(double materielHeight) {
		this.materielHeight = materielHeight;
	}

	public int getMaterielNum() {
		return materielNum;
	}

	public void setMaterielNum(int materielNum) {
		this.materielNum = materielNum;
	}

	public int getMateriellockNum() {
		return materiellockNum;
	}

	public void setMateriellockNum(int materiellockNum) {
		this.materiellockNum = materiellockNum;
	}

	public int getMaterielUserNum() {
		return materielUserNum;
	}

	public void setMaterielUserNum(int materielUserNum) {
		this.materielUserNum = materielUserNum;
	}

	public double getMaterielWeight() {
		return materielWeight;
	}

	public void setMaterielWeight(double materielWeight) {
		this.materielWeight = materielWeight;
	}

	public double getMaterielVolume() {
		return materielVolume;
	}

	public void setMaterielVolume(double materielVolume) {
		this.materielVolume = materielVolume;
	}

	public double getMaterielArea() {
		return materielArea;
	}

	public void setMaterielArea(double materielArea) {
		this.materielArea = materielArea;
	}

	public double getDeductionLength() {
		return deductionLength;
	}

	public void setDeductionLength(double deductionLength) {
		this.deductionLength = deductionLength;
	}

	public double getDeductionWidth() {
		return deductionWidth;
	}

	public void setDeductionWidth(double deductionWidth) {
		this.deductionWidth = deductionWidth;
	}

	public String getColor() {
		return color;
	}

	public String getColorValue() {
		return spiltResult(this.color);
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getLine() {
		return line;
	}

	public String getLineValue() {
		return spiltResult(this.line);
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getMining() {
		return mining;
	}

	public void setMining(String mining) {
		this.mining = mining;
	}

	public String getGargoValu() {
		return gargoValu;
	}

	public void setGargoValu(String gargoValu) {
		this.gargoValu = gargoValu;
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
	/**
	 * Null becomes an empty string, so the result is never null.
	 */
	public String getUrl() {
		if (this.url == null) {
			return "";
		}
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMainListId() {
		return mainListId;
	}

	public String getPlateByTieId() {
		return plateByTieId;
	}

	public void setPlateByTieId(String plateByTieId) {
		this.plateByTieId = plateByTieId;
	}

	/**
	 * For example, quantity 5 with 5 locked gives true and 5 with 3 locked gives false. A fresh
	 * instance with both at 0 also gives true, and a locked count above the quantity gives false.
	 */
	public boolean isLock() {
		// 锁定数量等于总数量时视为全部锁定
		return materiellockNum == materielNum;
	}

	public String getBlockId() {
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public double getDeductionLength2() {
		return deductionLength2;
	}

	public void setDeductionLength2(double deductionLength2) {
		this.deductionLength2 = deductionLength2;
	}

	public double getDeductionWidth2() {
		return deductionWidth2;
	}

	public void setDeductionWidth2(double deductionWidth2) {
		this.deductionWidth2 = deductionWidth2;
	}

	public double getDeductionLength3() {
		return deductionLength3;
	}

	public void setDeductionLength3(double deductionLength3) {
		this.deductionLength3 = deductionLength3;
	}

	public double getDeductionWidth3() {
		return deductionWidth3;
	}

	public void setDeductionWidth3(double deductionWidth3) {
		this.deductionWidth3 = deductionWidth3;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(plateByPieceId);
		parcel.writeString(storeCode);
		parcel.writeString(storeName);
		parcel.writeString(ownerCode);
		parcel.writeString(ownerName);
		parcel.writeString(inStoreListId);
		parcel.writeString(inStoreTime);
		parcel.writeString(storageCode);
		parcel.writeString(storageName);
		parcel.writeString(materielCode);
		parcel.writeString(materielName);
		parcel.writeString(materielType);
		parcel.writeString(materielProperty);
		parcel.writeString(materielStatus);
		parcel.writeString(systemTieId);
		parcel.writeString(userTieId);
		parcel.writeString(systemPieceId);
		parcel.writeString(userPieceId);
		parcel.writeDouble(materielLength);
		parcel.writeDouble(materielWidth);
		parcel.writeDouble(materielHeight);
		parcel.writeInt(materielNum);
		parcel.writeInt(materiellockNum);
		parcel.writeInt(materielUserNum);
		parcel.writeDouble(materielWeight);
		parcel.writeDouble(materielVolume);
		parcel.writeDouble(materielArea);
		parcel.writeDouble(deductionLength);
		parcel.writeDouble(deductionWidth);
		parcel.writeString(color);
		parcel.writeString(line);
		parcel.writeString(mining);
		parcel.writeString(gargoValu);
		parcel.writeString(officeCode);
		parcel.writeString(createUser);
		parcel.writeString(createDate);
		parcel.writeString(updateUser);
		parcel.writeString(updateDate);
		parcel.writeString(version);
		parcel.writeString(url);
		parcel.writeString(mainListId);
		parcel.writeString(plateByTieId);
		parcel.writeString(blockId);
		parcel.writeDouble(deductionLength2);
		parcel.writeDouble(deductionWidth2);
		parcel.writeDouble(deductionLength3);
		parcel.writeDouble(deductionWidth3);
	}

	/**
	 * Protected, so subclasses can chain to it and StonePlateByPieceCreator in the same package
	 * can call it; it reads back exactly the sequence that writeToParcel produced.
	 */
	protected StonePlateByPiece(Parcel in) {
		this.plateByPieceId = in.readString();
		this.storeCode = in.readString();
		this.storeName = in.readString();
		this.ownerCode = in.readString();
		this.ownerName = in.readString();
		this.inStoreListId = in.readString();
		this.inStoreTime = in.readString();
		this.storageCode = in.readString();
		this.storageName = in.readString();
		this.materielCode = in.readString();
		this.materielName = in.readString();
		this.materielType = in.readString();
		this.materielProperty = in.readString();
		this.materielStatus = in.readString();
		this.systemTieId = in.readString();
		this.userTieId = in.readString();
		this.systemPieceId = in.readString();
		this.userPieceId = in.readString();
		this.materielLength = in.readDouble();
		this.materielWidth = in.readDouble();
		this.materielHeight = in.readDouble();
		this.materielNum = in.readInt();
		this.materiellockNum = in.readInt();
		this.materielUserNum = in.readInt();
		this.materielWeight = in.readDouble();
		this.materielVolume = in.readDouble();
		this.materielArea = in.readDouble();
		this.deductionLength = in.readDouble();
		this.deductionWidth = in.readDouble();
		this.color = in.readString();
		this.line = in.readString();
		this.mining = in.readString();
		this.gargoValu = in.readString();
		this.officeCode = in.readString();
		this.createUser = in.readString();
		this.createDate = in.readString();
		this.updateUser = in.readString();
		this.updateDate = in.readString();
		this.version = in.readString();
		this.url = in.readString();
		this.mainListId = in.readString();
		this.plateByTieId = in.readString();
		this.blockId = in.readString();
		this.deductionLength2 = in.readDouble();
		this.deductionWidth2 = in.readDouble();
		this.deductionLength3 = in.readDouble();
		this.deductionWidth3 = in.readDouble();
	}

	/**
	 * Android unparcels the class through this public static field named CREATOR, which hands the
	 * work to StonePlateByPieceCreator.
	 */
	public static final Parcelable.Creator<StonePlateByPiece> CREATOR = new StonePlateByPieceCreator();
}
