/*
 * Holds one stone plate piece record as a flat data object that moves three ways: Gson fills it
 * from JSON using the @SerializedName keys, ActiveAndroid stores it in the StonePlateByPieceTemp
 * table through the @Column fields, and Android passes it between components as a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in the same order and with the same
 * types, because the parcel carries no field names. Most accessors return or assign a field
 * unchanged. A few getters reshape the value on read: getInStoreTime and the various Value getters
 * pass through helpers inherited from StoneModel, and getBlockId swaps a literal "null" text for a
 * placeholder.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Table(name = "StonePlateByPieceTemp")
public class StonePlateByPieceTemp extends StoneModel implements Parcelable,
		Serializable {

	@Column
	@SerializedName("WMS_INV_STOR_SL_ID")
	String plateByPieceId;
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
	String inStoreListId;
	@Column
	@SerializedName("INBOUND_DATE")
	String inStoreTime;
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
	@SerializedName("TIE_NO")
	String systemTieId;
	@Column
	@SerializedName("CUST_TIE_NO")
	String userTieId;
	@Column
	@SerializedName("SHEET_NO")
	String systemPieceId;
	@Column
	@SerializedName("CUST_SHEET_NO")
	String userPieceId;
	/**
	 * The key is spelled LENGHT, exactly as the incoming JSON must spell it. Gson matches keys
	 * exactly, so changing this text would leave materielLength at 0.0 whenever the JSON uses the
	 * original key. The deduction keys below share the same spelling.
	 */
	@Column
	@SerializedName("LENGHT")
	double materielLength;
	@Column
	@SerializedName("WIDTH")
	double materielWidth;
	@Column
	@SerializedName("HEIGHT")
	double materielHeight;
	/**
	 * Quantity, locked quantity and usable quantity are ints, while every size, weight, volume,
	 * area and deduction measure is a double. That split matters both for JSON parsing and for the
	 * readInt/readDouble calls in the Parcel constructor.
	 */
	@Column
	@SerializedName("QTY")
	int materielNum;
	@Column
	@SerializedName("LOCK_QTY")
	int materiellockNum;
	@Column
	@SerializedName("USE_QTY")
	int materielUserNum;
	@Column
	@SerializedName("WEIGHT")
	double materielWeight;
	@Column
	@SerializedName("VOLUME")
	double materielVolume;
	@Column
	@SerializedName("AREA")
	double materielArea;
	@Column
	@SerializedName("DEDUCTION_LENGHT")
	double deductionLength;
	@Column
	@SerializedName("DEDUCTION_WIDTH")
	double deductionWidth;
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
	String gargoValu;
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
	@Column
	@SerializedName("WMS_INV_ITEM_SL_CODE")
	String mainListId;
	@Column
	String plateByTieId;
	/**
	 * Like plateByTieId, isLock and isSelect have no JSON key annotation, so they default to false
	 * unless a key with the field's own name is present. Both are persisted and parceled as a
	 * single byte.
	 */
	@Column
	boolean isLock;
	@Column
	boolean isSelect;
	/**
	 * A stored value of the text "null" is handled specially by getBlockId.
	 */
	@Column
	@SerializedName("CUST_BLOCK_NO")
    String blockId;
	@Column
    @SerializedName("DEDUCTION_LENGHT_ND")
    double deductionLength2;
	@Column
    @SerializedName("DEDUCTION_WIDTH_ND")
    double deductionWidth2;
	@Column
    @SerializedName("DEDUCTION_LENGHT_RD")
    double deductionLength3;
	@Column
    @SerializedName("DEDUCTION_WIDTH_RD")
    double deductionWidth3;
	
	

	/**
	 * The selection flag lives on the record itself, so it survives parceling and saving along
	 * with the data.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Reads back the values written by writeToParcel in the same sequence and with the same types.
	 * Parcel reads are purely positional, so one missing, extra or mistyped read shifts every
	 * value after it. For example, reading materielNum with readDouble would consume bytes
	 * belonging to the following int fields.
	 */
	public StonePlateByPieceTemp(Parcel in) {
		plateByPieceId = in.readString();
		storeCode = in.readString();
		storeName = in.readString();
		ownerCode = in.readString();
		ownerName = in.readString();
		inStoreListId = in.readString();
		inStoreTime = in.readString();
		storageCode = in.readString();
		storageName = in.readString();
		materielCode = in.readString();
		materielName = in.readString();
		materielType = in.readString();
		materielProperty = in.readString();
		materielStatus = in.readString();
		systemTieId = in.readString();
		userTieId = in.readString();
		systemPieceId = in.readString();
		userPieceId = in.readString();
		materielLength = in.readDouble();
		materielWidth = in.readDouble();
		materielHeight = in.readDouble();
		materielNum = in.readInt();
		materiellockNum = in.readInt();
		materielUserNum = in.readInt();
		materielWeight = in.readDouble();
		materielVolume = in.readDouble();
		materielArea = in.readDouble();
		deductionLength = in.readDouble();
		deductionWidth = in.readDouble();
		color = in.readString();
		line = in.readString();
		mining = in.readString();
		gargoValu = in.readString();
		officeCode = in.readString();
		createUser = in.readString();
		createDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
		url = in.readString();
		mainListId = in.readString();
		plateByTieId = in.readString();
		// Each boolean comes back as a byte, and any nonzero value means true. This pairs with the
		// 1/0 bytes written in writeToParcel.
		isLock = in.readByte() != 0;
		isSelect = in.readByte() != 0;
		// blockId and the second and third deduction pairs come last in both read and write. Any
		// new field must be added at the same position in both methods.
		blockId = in.readString();
		deductionLength2 = in.readDouble();
        deductionWidth2 = in.readDouble();
        deductionLength3 = in.readDouble();
        deductionWidth3 = in.readDouble();

	}

	/**
	 * Zero signals that the parcel holds no file descriptors, which is true here because only
	 * strings, numbers and bytes are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is not used. Strings, doubles, ints and bytes are written in the field
	 * order the Parcel constructor expects, and a null String written with writeString is read
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(plateByPieceId);
		dest.writeString(storeCode);
		dest.writeString(storeName);
		dest.writeString(ownerCode);
		dest.writeString(ownerName);
		dest.writeString(inStoreListId);
		dest.writeString(inStoreTime);
		dest.writeString(storageCode);
		dest.writeString(storageName);
		dest.writeString(materielCode);
		dest.writeString(materielName);
		dest.writeString(materielType);
		dest.writeString(materielProperty);
		dest.writeString(materielStatus);
		dest.writeString(systemTieId);
		dest.writeString(userTieId);
		dest.writeString(systemPieceId);
		dest.writeString(userPieceId);
		dest.writeDouble(materielLength);
		dest.writeDouble(materielWidth);
		dest.writeDouble(materielHeight);
		dest.writeInt(materielNum);
		dest.writeInt(materiellockNum);
		dest.writeInt(materielUserNum);
		dest.writeDouble(materielWeight);
		dest.writeDouble(materielVolume);
		dest.writeDouble(materielArea);
		dest.writeDouble(deductionLength);
		dest.writeDouble(deductionWidth);
		dest.writeString(color);
		dest.writeString(line);
		dest.writeString(mining);
		dest.writeString(gargoValu);
		dest.writeString(officeCode);
		dest.writeString(createUser);
		dest.writeString(createDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
		dest.writeString(url);
		dest.writeString(mainListId);
		dest.writeString(plateByTieId);
		// Booleans are packed as one byte each, 1 for true and 0 for false. The Parcel constructor
		// treats any nonzero byte as true.
		dest.writeByte((byte) (isLock ? 1 : 0));
		dest.writeByte((byte) (isSelect ? 1 : 0));
		dest.writeString(blockId);
		dest.writeDouble(deductionLength2);
		dest.writeDouble(deductionWidth2);
		dest.writeDouble(deductionLength3);
		dest.writeDouble(deductionWidth3);
	}

	/**
	 * Android looks up this public static CREATOR field by name when it rebuilds the object from a
	 * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only allocates an
	 * empty typed array.
	 */
	public static final Creator<StonePlateByPieceTemp> CREATOR = new Creator<StonePlateByPieceTemp>() {
		// 反序列化
		public StonePlateByPieceTemp[] newArray(int size) {
			return new StonePlateByPieceTemp[size];
		}

		public StonePlateByPieceTemp createFromParcel(Parcel in) {
			return new StonePlateByPieceTemp(in);
		}
	};

	/**
	 * The parameters follow the field declaration order and are assigned one to one. Many
	 * neighbouring parameters share the type String or double, so passing two of them in swapped
	 * order still compiles and silently stores each value in the wrong field.
	 */
	public StonePlateByPieceTemp(String plateByPieceId, String storeCode,
			String storeName, String ownerCode, String ownerName,
			String inStoreListId, String inStoreTime, String storageCode,
			String storageName, String materielCode, String materielName,
			String materielType, String materielProperty,
			String materielStatus, String systemTieId, String userTieId,
			String systemPieceId, String userPieceId, double materielLength,
			double materielWidth, double materielHeight, int materielNum,
			int materiellockNum, int materielUserNum, double materielWeight,
			double materielVolume, double materielArea, double deductionLength,
			double deductionWidth, String color, String line, String mining,
			String gargoValu, String officeCode, String createUser,
			String createDate, String updateUser, String updateDate,
			String version, String url, String mainListId, String plateByTieId,boolean isLock,boolean isSelect
			, String blockId, double deductionLength2,double deductionWidth2,
			double deductionLength3,double deductionWidth3) {
		// StoneModel's no-argument constructor runs first, and only then are the fields of this
		// class assigned.
		super();
		this.plateByPieceId = plateByPieceId;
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
		this.systemPieceId = systemPieceId;
		this.userPieceId = userPieceId;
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
		this.plateByTieId = plateByTieId;
		this.isLock = isLock;
		this.isSelect = isSelect;
		this.blockId = blockId;
		this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;
	}

	/**
	 * The text lists fields only up to isSelect. blockId and the second and third deduction pairs
	 * do not appear in it, and inStoreTime is shown raw, not run through formate.
	 */
	@Override
	public String toString() {
		return "StonePlateByPieceTemp [plateByPieceId=" + plateByPieceId
				+ ", storeCode=" + storeCode + ", storeName=" + storeName
				+ ", ownerCode=" + ownerCode + ", ownerName=" + ownerName
				+ ", inStoreListId=" + inStoreListId + ", inStoreTime="
				+ inStoreTime + ", storageCode=" + storageCode
				+ ", storageName=" + storageName + ", materielCode="
				+ materielCode + ", materielName=" + materielName
				+ ", materielType=" + materielType + ", materielProperty="
				+ materielProperty + ", materielStatus=" + materielStatus
				+ ", systemTieId=" + systemTieId + ", userTieId=" + userTieId
				+ ", systemPieceId=" + systemPieceId + ", userPieceId="
				+ userPieceId + ", materielLength=" + materielLength
				+ ", materielWidth=" + materielWidth + ", materielHeight="
				+ materielHeight + ", materielNum=" + materielNum
				+ ", materiellockNum=" + materiellockNum + ", materielUserNum="
				+ materielUserNum + ", materielWeight=" + materielWeight
				+ ", materielVolume=" + materielVolume + ", materielArea="
				+ materielArea + ", deductionLength=" + deductionLength
				+ ", deductionWidth=" + deductionWidth + ", color=" + color
				+ ", line=" + line + ", mining=" + mining + ", gargoValu="
				+ gargoValu + ", officeCode=" + officeCode + ", createUser="
				+ createUser + ", createDate=" + createDate + ", updateUser="
				+ updateUser + ", updateDate=" + updateDate + ", version="
				+ version + ", url=" + url + ", mainListId=" + mainListId
				+ ", plateByTieId=" + plateByTieId + ", isLock=" + isLock
				+ ", isSelect=" + isSelect + "]";
	}

	/**
	 * ActiveAndroid creates model instances through a no-argument constructor when it loads rows,
	 * after which it sets the column fields. Gson can also start from this constructor before
	 * filling fields from JSON.
	 */
	public StonePlateByPieceTemp() {
		super();
	}

	public String getPlateByPieceId() {
		return plateByPieceId;
	}

	public void setPlateByPieceId(String plateByPieceId) {
		this.plateByPieceId = plateByPieceId;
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

	public String getInStoreListId() {
		return inStoreListId;
	}

	public void setInStoreListId(String inStoreListId) {
		this.inStoreListId = inStoreListId;
	}

	/**
	 * Returns the stored text after passing it through the inherited formate, while setInStoreTime
	 * stores its argument unchanged. The raw value is therefore reachable only through the field
	 * itself, which is what writeToParcel and toString use.
	 */
	public String getInStoreTime() {
		return formate(inStoreTime);
	}

	public void setInStoreTime(String inStoreTime) {
		this.inStoreTime = inStoreTime;
	}

	public String getStorageCode() {
		return storageCode;
	}

	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}

	public String getStorageName() {
		return storageName;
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
	 * getMaterielType returns the stored text, while this method returns the result of the
	 * inherited spiltResult applied to that text, so callers choose which form they need.
	 * getMaterielPropertyValue, getColorValue and getLineValue follow the same pairing.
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
	 * This method is paired with getMaterielProperty just as getMaterielTypeValue is paired with
	 * getMaterielType.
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

	public String getSystemPieceId() {
		return systemPieceId;
	}

	public void setSystemPieceId(String systemPieceId) {
		this.systemPieceId = systemPieceId;
	}

	public String getUserPieceId() {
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
	
	/**
	 * Leaves color itself untouched and returns only spiltResult's result. getColor still gives
	 * back the stored text.
	 */
	public String getColorValue() {
		return spiltResult(color);
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getLine() {
		return line;
	}

	/**
	 * Returns spiltResult applied to line, while getLine returns the stored value unchanged.
	 */
	public String getLineValue(){
		return spiltResult(line);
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
	
	public String getPlateByTieId() {
		return plateByTieId;
	}

	public void setPlateByTieId(String plateByTieId) {
		this.plateByTieId = plateByTieId;
	}

	/**
	 * The bean-style name isLock matches the field name, and the setter is setLock, not setIsLock.
	 */
	public boolean isLock() {
		return isLock;
	}
	
	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	/**
	 * Only the literal four-letter text "null" is replaced, with a fixed placeholder string. A
	 * real Java null makes the equals check false and is returned as null, and any other value
	 * such as "A1" is returned as is. setBlockId stores values without this substitution.
	 */
	public String getBlockId() {
		if ("null".equals(blockId)){
			return "未填写";
		}
		return blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	/**
	 * The second and third deduction pairs are stored, parceled and exposed separately from
	 * deductionLength and deductionWidth. No method in this class combines or compares the three
	 * pairs.
	 */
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
	
}
