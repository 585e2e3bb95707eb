/*
 * Holds one stone-plate-by-tie record as an ActiveAndroid table row that can also be passed
 * between Android components as a Parcel or through Java serialization. An instance is built in
 * one of three ways: from a server JSONObject whose upper-case keys map onto the fields and whose
 * quantities set the lock state, from the all-argument constructor, or from a Parcel written by
 * writeToParcel. Several getters turn stored raw text into display text. The literal "null"
 * becomes a placeholder, dates pass through formate, and coded fields go through the inherited
 * spiltResult. The JSON constructor only ever stores ALL_LOCK, ALL_UNLOCK or PART_LOCK in isLock,
 * and the three boolean checks read it.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

@Table(name = "StonePlateByTie")
public class StonePlateByTie extends StoneModel implements Parcelable,
		Serializable {
	
	/**
	 * 全部锁定
	 */
	public static final int ALL_LOCK = 0;
	
	/**
	 * 全部未锁定
	 */
	public static final int ALL_UNLOCK = 1;
	
	/**
	 * 部分锁定
	 */
	public static final int PART_LOCK = 2;
	
	@Column
	String plateByTieId;
	@Column
	String storeCode;
	@Column
	String storeName;
	@Column
	String ownerCode;
	@Column
	String ownerName;
	@Column
	String inStoreListId;
	@Column
	String inStoreTime;
	@Column
	String storageCode;
	@Column
	String storageName;
	@Column
	String materielCode;
	@Column
	String materielName;
	@Column
	String materielType;
	@Column
	String materielProperty;
	@Column
	String materielStatus;
	@Column
	String systemTieId;
	@Column
	String userTieId;
	@Column
	double materielLength;
	@Column
	double materielWidth;
	@Column
	double materielHeight;
	@Column
	int materielNum;
	/**
	 * Compared with materielNum in the JSON constructor to derive isLock.
	 */
	@Column
	int materiellockNum;
	@Column
	int materielUserNum;
	@Column
	double materielWeight;
	@Column
	double materielVolume;
	@Column
	double materielArea;
	@Column
	double deductionLength;
	@Column
	double deductionWidth;
	@Column
	String color;
	@Column
	String line;
	@Column
	String mining;
	@Column
	String gargoValu;
	@Column
	String officeCode;
	@Column
	String createUser;
	@Column
	String createDate;
	@Column
	String updateUser;
	@Column
	String updateDate;
	/**
	 * Kept as text even though increaseVersion treats it as an integer counter.
	 */
	@Column
	String version;
	@Column
	String url;
	@Column
	String mainListId;
	/**
	 * Holds ALL_LOCK, ALL_UNLOCK or PART_LOCK when built from JSON, but setLock and the
	 * all-argument constructor store any int as given.
	 */
	@Column
	int isLock;
	/**
	 * Not read from JSON and not a parameter of either constructor, so it starts at 0 until
	 * setCheckNum is called; writeToParcel does carry it.
	 */
	@Column
	int checkNum;
	/**
	 * Like checkNum, it starts as null and is filled only through setRemark or a Parcel.
	 */
	@Column
	String remark;
	/**
	 * 块号
	 */
	@Column
	String blockId;
	/**
	 * 第二组扣减长度
	 */
	@Column
	double deductionLength2;
	/**
	 * 第二组扣减宽度
	 */
	@Column
	double deductionWidth2;
	/**
	 * 第三组扣减长度
	 */
	@Column
	double deductionLength3;
	/**
	 * 第三组扣减宽度
	 */
	@Column
	double deductionWidth3;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getCheckNum() {
		return checkNum;
	}

	public void setCheckNum(int checkNum) {
		this.checkNum = checkNum;
	}

	public String getPlateByTieId() {
		return plateByTieId;
	}

	public void setPlateByTieId(String plateByTieId) {
		this.plateByTieId = plateByTieId;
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
	 * Both Java null and the four-letter text "null", which org.json's getString yields for a JSON
	 * null, are shown as the placeholder "无"; any other value is returned as stored.
	 */
	public String getInStoreListId() {
		return inStoreListId!=null&&!inStoreListId.equals("null")
				?inStoreListId:"无";
	}

	public void setInStoreListId(String inStoreListId) {
		this.inStoreListId = inStoreListId;
	}

	/**
	 * Returns formatted text, while the raw server value stays in inStoreTime and is what
	 * writeToParcel sends.
	 */
	public String getInStoreTime() {
		return formate(inStoreTime);
	}

	@Override
	public String formate(String value) {
		// parseTime turns the server text into epoch milliseconds. Date and DateFormat then render
		// them as year-month-day in the device's default time zone, dropping the time of day.
		long time = AppSettings.getInstance().parseTime(value);
		return DateFormat.format("yyyy-MM-dd", new Date(time))
				.toString();
	}

	public void setInStoreTime(String inStoreTime) {
		this.inStoreTime = inStoreTime;
	}

	public String getStorageCode() {
		// Java null becomes an empty string, and any other value, including the text "null", is
		// returned unchanged.
		return storageCode == null ? "" : storageCode;
	}

	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}

	public String getStorageName() {
		// The literal text "null" is shown as the placeholder "未填写", and other values pass
		// through.
		return storageName.equals("null")?"未填写":storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getMaterielCode() {
		return materielCode;
	}

	public void setMaterielCode(String materielCode) {
		this.materielCode = materielCode;
	}

	public String getMaterielName() {
		return materielName;
	}

	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}

	public String getMaterielType() {
		return materielType;
	}

	/**
	 * The raw materielType stays as stored for the table and the Parcel, and this variant passes
	 * it through the inherited spiltResult for display.
	 */
	public String getMaterielTypeValue() {
		return spiltResult(materielType);
	}

	public void setMaterielType(String materielType) {
		this.materielType = materielType;
	}

	public String getMaterielProperty() {
		return materielProperty;
	}

	/**
	 * Display form of materielProperty, built by the inherited spiltResult. getMaterielProperty
	 * returns the raw text.
	 */
	public String getMaterielPropertyValue() {
		return spiltResult(materielProperty);
	}

	public void setMaterielProperty(String materielProperty) {
		this.materielProperty = materielProperty;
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

	public String getUserTieId() {
		return userTieId;
	}

	public void setUserTieId(String userTieId) {
		this.userTieId = userTieId;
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
	
	/**
	 * Display form of color through spiltResult. getColor returns the raw text.
	 */
	public String getColorValue(){
		return spiltResult(this.color);
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getLine() {
		return line;
	}
	
	/**
	 * Display form of line through spiltResult. getLine returns the raw text.
	 */
	public String getLineValue(){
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

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMainListId() {
		return mainListId;
	}

	public void setMainListId(String mainListId) {
		this.mainListId = mainListId;
	}

	/**
	 * 检查是否全部锁定
	 */
	public boolean isAllLock(){
		// True only when isLock equals ALL_LOCK (0), so PART_LOCK and ALL_UNLOCK both give false.
		if(isLock==ALL_LOCK){
			return true;
		}
		return false;
	}
	
	/**
	 * 返回锁定状态
	 */
	public int getLock(){
		// Returns the raw code, which callers can compare with the three constants.
		return isLock;
	}
	
	/**
	 * 检查是否部分锁定
	 */
	public boolean isPartLock(){
		// True only for PART_LOCK (2), the state where some but not all of the quantity is locked.
		if(isLock==PART_LOCK){
			return true;
		}
		return false;
	}
	
	/**
	 * 检查全部没有锁定
	 */
	public boolean isUnLock(){
		// True only for ALL_UNLOCK (1).
		if(isLock==ALL_UNLOCK){
			return true;
		}
		return false;
	}
	
	/**
	 * 设置数量锁定情况,0所有锁定,1所有解锁,2部分锁定
     */
	public void setLock(int isLock){
		// No range check is made, so a value outside 0 to 2 makes isAllLock, isPartLock and
		// isUnLock all return false while getLock still returns it.
		this.isLock = isLock;
	}
	
	/**
	 * 自动增加版本
	 */
	public void increaseVersion(){
		// Parses version as a decimal int, adds one and stores the result back as text, so "7"
		// becomes "8". A null or non-numeric version makes Integer.valueOf throw
		// NumberFormatException before the assignment, so the field is left unchanged.
		version = ((Integer.valueOf(version) + 1) + "");
	}

	/**
	 * Every key is read with getString, getDouble or getInt, which throw JSONException when a key
	 * is absent or a number can't be parsed, so the payload must carry every key read here. Key
	 * names must match the server's exactly as spelled, such as LENGHT and DEDUCTION_LENGHT, and
	 * checkNum and remark keep their defaults.
	 */
	public StonePlateByTie(JSONObject object) throws JSONException {
		// getString on a JSON null gives the text "null", not Java null, which is why getters such
		// as getStorageName and getBlockId test for that text.
		plateByTieId = object.getString("WMS_INV_STOR_SL_TIE_ID");
		storeCode = object.getString("WH_CODE");
		storeName = object.getString("WH_NAME");
		ownerCode = object.getString("BP_CODE");
		ownerName = object.getString("BP_NAME");
		inStoreListId = object.getString("INBOUND_NO");
		inStoreTime = object.getString("INBOUND_DATE");
		storageCode = object.getString("LOC_CODE");
		storageName = object.getString("LOC_NAME");
		materielCode = object.getString("ITEM_CODE");
		materielName = object.getString("ITEM_NAME");
		materielType = object.getString("ITEM_TYPE");
		materielProperty = object.getString("ITEM_PRO");
		materielStatus = object.getString("ITEM_STATUS");
		systemTieId = object.getString("TIE_NO");
		userTieId = object.getString("CUST_TIE_NO");
		materielLength = object.getDouble("LENGHT");
		materielWidth = object.getDouble("WIDTH");
		materielHeight = object.getDouble("HEIGHT");
		materielNum = object.getInt("QTY");
		// 已锁定数量
		materiellockNum = object.getInt("LOCK_QTY");
		// 已使用数量
		materielUserNum = object.getInt("USE_QTY");
		materielWeight = object.getDouble("WEIGHT");
		materielVolume = object.getDouble("VOLUME");
		materielArea = object.getDouble("AREA");
		deductionLength = object.getDouble("DEDUCTION_LENGHT");
		deductionWidth = object.getDouble("DEDUCTION_WIDTH");
		color = object.getString("COLOR");
		line = object.getString("LINE");
		mining = object.getString("MINING");
		gargoValu = object.getString("CARGO_VALUE");
		officeCode = object.getString("OFFICE_CODE");
		createUser = object.getString("CREATE_USER");
		createDate = object.getString("CREATE_TIME");
		updateUser = object.getString("UPDATE_USER");
		updateDate = object.getString("UPDATE_TIME");
		version = object.getString("REC");
		url = object.getString("URL");
		mainListId = object.getString("WMS_INV_ITEM_SL_CODE");
		// 判断是否锁定标识
		isLock = materielNum == materiellockNum ? 0 : materiellockNum == 0 ? 1 : 2;
		// The last five keys are read after isLock is set. Their order here doesn't matter, unlike
		// the order in the Parcel methods.
		blockId = object.getString("CUST_BLOCK_NO");
		deductionLength2 = object.getDouble("DEDUCTION_LENGHT_ND");
		deductionWidth2 = object.getDouble("DEDUCTION_WIDTH_ND");
		deductionLength3 = object.getDouble("DEDUCTION_LENGHT_RD");
		deductionWidth3 = object.getDouble("DEDUCTION_WIDTH_RD");
	}

	/**
	 * Leaves every field at its Java default: null strings, 0 numbers, and isLock 0, which reads
	 * as ALL_LOCK.
	 */
	public StonePlateByTie() {
		super();
	}

	public StonePlateByTie(String plateByTieId, String storeCode,
			String storeName, String ownerCode, String ownerName,
			String inStoreListId, String inStoreTime, String storageCode,
			String storageName, String materielCode, String materielName,
			String materielType, String materielProperty,
			String materielStatus, String systemTieId, String userTieId,
			double materielLength, double materielWidth,
			double materielHeight, int materielNum, int materiellockNum,
			int materielUserNum, double materielWeight,
			double materielVolume, double materielArea,
			double deductionLength, double deductionWidth, String color,
			String line, String mining, String gargoValu, String officeCode,
			String createUser, String createDate, String updateUser,
			String updateDate, String version, String url, String mainListId,
			int isLock, String blockId, double deductionLength2,
			double deductionWidth2, double deductionLength3,
			double deductionWidth3) {
		// isLock is stored exactly as passed rather than derived from materielNum and
		// materiellockNum as the JSON constructor does, and checkNum and remark are not
		// parameters, so they keep 0 and null.
		super();
		this.plateByTieId = plateByTieId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.inStoreListId = inStoreListId;
		this.inStoreTime = inStoreTime;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.materielCode = materielCode;
		this.materielName = materielName;
		this.materielType = materielType;
		this.materielProperty = materielProperty;
		this.materielStatus = materielStatus;
		this.systemTieId = systemTieId;
		this.userTieId = userTieId;
		this.materielLength = materielLength;
		this.materielWidth = materielWidth;
		this.materielHeight = materielHeight;
		this.materielNum = materielNum;
		this.materiellockNum = materiellockNum;
		this.materielUserNum = materielUserNum;
		this.materielWeight = materielWeight;
		this.materielVolume = materielVolume;
		this.materielArea = materielArea;
		this.deductionLength = deductionLength;
		this.deductionWidth = deductionWidth;
		this.color = color;
		this.line = line;
		this.mining = mining;
		this.gargoValu = gargoValu;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
		this.url = url;
		this.mainListId = mainListId;
		this.isLock = isLock;
		this.blockId = blockId;
		this.deductionLength2 = deductionLength2;
		this.deductionWidth2 = deductionWidth2;
		this.deductionLength3 = deductionLength3;
		this.deductionWidth3 = deductionWidth3;
	}

	public String getBlockId() {
		// Shows the placeholder "未填写" when the stored text is "null", which is what the JSON
		// constructor stores for a JSON null CUST_BLOCK_NO. Other values are returned as stored.
		return blockId.equals("null")?"未填写":blockId;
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
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order must match the read order in the private Parcel constructor field for
		// field and type for type. Adding, removing or reordering one write without the matching
		// read shifts every later value.
		parcel.writeString(plateByTieId);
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
		// isLock is written as stored rather than recomputed, so a code set through setLock
		// survives even if it disagrees with the quantities.
		parcel.writeInt(isLock);
		// checkNum and remark are included although JSON never supplies them, so values set after
		// construction survive the trip.
		parcel.writeInt(checkNum);
		parcel.writeString(remark);
		parcel.writeString(blockId);
		parcel.writeDouble(deductionLength2);
		parcel.writeDouble(deductionWidth2);
		parcel.writeDouble(deductionLength3);
		parcel.writeDouble(deductionWidth3);
	}

	/**
	 * Private, so instances are rebuilt from a Parcel only through CREATOR. Each read mirrors the
	 * matching write in writeToParcel.
	 */
	private StonePlateByTie(Parcel parcel) {
		plateByTieId = parcel.readString();
		storeCode = parcel.readString();
		storeName = parcel.readString();
		ownerCode = parcel.readString();
		ownerName = parcel.readString();
		inStoreListId = parcel.readString();
		inStoreTime = parcel.readString();
		storageCode = parcel.readString();
		storageName = parcel.readString();
		materielCode = parcel.readString();
		materielName = parcel.readString();
		materielType = parcel.readString();
		materielProperty = parcel.readString();
		materielStatus = parcel.readString();
		systemTieId = parcel.readString();
		userTieId = parcel.readString();
		materielLength = parcel.readDouble();
		materielWidth = parcel.readDouble();
		materielHeight = parcel.readDouble();
		materielNum = parcel.readInt();
		materiellockNum = parcel.readInt();
		materielUserNum = parcel.readInt();
		materielWeight = parcel.readDouble();
		materielVolume = parcel.readDouble();
		materielArea = parcel.readDouble();
		deductionLength = parcel.readDouble();
		deductionWidth = parcel.readDouble();
		color = parcel.readString();
		line = parcel.readString();
		mining = parcel.readString();
		gargoValu = parcel.readString();
		officeCode = parcel.readString();
		createUser = parcel.readString();
		createDate = parcel.readString();
		updateUser = parcel.readString();
		updateDate = parcel.readString();
		version = parcel.readString();
		url = parcel.readString();
		mainListId = parcel.readString();
		isLock = parcel.readInt();
		checkNum = parcel.readInt();
		remark = parcel.readString();
		blockId = parcel.readString();
		deductionLength2 = parcel.readDouble();
		deductionWidth2 = parcel.readDouble();
		deductionLength3 = parcel.readDouble();
		deductionWidth3 = parcel.readDouble();
	}

	@SuppressWarnings("hiding")
	public static final Parcelable.Creator<StonePlateByTie> CREATOR = new Parcelable.Creator<StonePlateByTie>() {
		@Override
		public StonePlateByTie createFromParcel(Parcel source) {
			return new StonePlateByTie(source);
		}

		@Override
		public StonePlateByTie[] newArray(int size) {
			return new StonePlateByTie[size];
		}

	};
}
