/*
 * Holds one line of a stone-block inbound order (a single block with its material, location, size,
 * weight, volume, price and audit fields) and serves it to views through BlockDataProvider and
 * PieceMeasure. Instances come from three paths: the field-by-field constructor, the JSONObject
 * constructor that maps server keys onto fields and then calls save(), and the Parcel constructor
 * that CREATOR uses to rebuild what writeToParcel wrote. Several getters do not return the stored
 * text: materiel type and property pass through spiltResult, the storage fields and block id fall
 * back to "未填写", and the create date is reformatted as yyyy-MM-dd.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.BlockDataProvider;
import com.ixrelio.www.plate.PieceMeasure;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

@Table(name = "StoneBlockInStoreDetailList")
public class StoneBlockInStoreDetailList extends StoneModel implements Parcelable, BlockDataProvider, PieceMeasure
{
	@Column
	String subListId;		//子单Id
	@Column
	String materielCode;	//物料编码
	@Column
	String materielName;	//物料名称
	@Column
	String materielProperty; //物料属性
	@Column
	String systemBlockId;	//系统Id
	@Column
	String userBlockId;	//用户Id
	@Column
	String materielType;	//物料类型
	@Column
	String materielStatus; //物料状态
	@Column
	String storageCode;	//仓库编码
	@Column
	String storageName;	//仓库名称
	/**
	 * Dimensions are kept exactly as received with no unit conversion, and getBlockDataLength,
	 * getBlockDataWidth and getBlockDataHeight return them unchanged.
	 */
	@Column
	double length;   //长
	@Column
	double width;    //宽
	@Column
	double height;   //高	
	@Column
	int totalNum;			//总数
	@Column
	double weight;				//重量
	/**
	 * Volume is a stored value, not computed from length × width × height, so a 3 × 2 × 1.5 block
	 * carries whatever VOLUME the server sent rather than 9.
	 */
	@Column
	double volume;				//体积
	@Column
	String color;				//颜色
	@Column
	String line;				//纹路
	@Column
	String mining;				//矿山
	@Column
	String cargoValue;			//货值
	@Column
	String createUser;			//创建用户
	@Column
	String createDate;			//创建时间
	@Column
	String updateUser;			//更新用户
	@Column
	String updateDate;			//更新时间
	@Column
	String version;				//版本
	@Column
	String mainListId;			//主单Id
	@Column
	String url;					//相关链接
	@Column
	double price;				//价格
	@Column
	double amount;				//金额
	
	/**
	 * ActiveAndroid builds rows loaded from the table through a public no-argument constructor, so
	 * this must stay; every field starts as null or 0.
	 */
	public StoneBlockInStoreDetailList(){};
	
	/**
	 * Assigns each argument to the field of the same name with no checks and without calling
	 * save(), leaving persistence to the caller.
	 */
	public StoneBlockInStoreDetailList(String subListId, String materielCode,
			String materielName, String materielProperty, String systemBlockId,
			String userBlockId, String materielType, String materielStatus,
			String storageCode, String storageName, double length,
			double width, double height, int totalNum, double weight,
			double volume, String color, String line, String mining,
			String cargoValue, String createUser, String createDate,
			String updateUser, String updateDate, String version,
			String mainListId, String url, double price, double amount) {
		super();
		this.subListId = subListId;
		this.materielCode = materielCode;
		this.materielName = materielName;
		this.materielProperty = materielProperty;
		this.systemBlockId = systemBlockId;
		this.userBlockId = userBlockId;
		this.materielType = materielType;
		this.materielStatus = materielStatus;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.length = length;
		this.width = width;
		this.height = height;
		this.totalNum = totalNum;
		this.weight = weight;
		this.volume = volume;
		this.color = color;
		this.line = line;
		this.mining = mining;
		this.cargoValue = cargoValue;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
		this.mainListId = mainListId;
		this.url = url;
		this.price = price;
		this.amount = amount;
	}
	public String getSubListId() {
		return subListId;
	}

	public String getMaterielCode() {
		return materielCode;
	}

	public String getMaterielName() {
		return materielName;
	}

	/**
	 * Returns the spiltResult form of the stored property, not the raw text, so no getter exposes
	 * the raw materielProperty; getMaterielType works the same way for materielType.
	 */
	public String getMaterielProperty() 
	{
		return getMaterielPropertyValue();
	}
	public String getMaterielPropertyValue()
	{
		return spiltResult(materielProperty);
	}
	public String getSystemBlockId() {
		return systemBlockId;
	}

	public String getUserBlockId() {
		return userBlockId;
	}

	public String getMaterielType() {
		return getMaterielTypeValue();
	}

	public String getMaterielTypeValue() 
	{
		return spiltResult(materielType);
	}

	public String getMaterielStatus() {
		return materielStatus;
	}

	/**
	 * Both a real null and the text "null" (what org.json's getString yields for a JSON null)
	 * count as missing and are shown as "未填写"; getStorageName applies the same rule.
	 */
	public String getStorageCode() {
		return (storageCode == null || storageCode.equals("null")) ? "未填写":storageCode;
	}

	public String getStorageName() {
		return (storageName == null || storageName.equals("null")) ?"未填写":storageName;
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
	
	
	/**
	 * Fixed at 0 for every instance: this class stores no piece count, and totalNum is not used
	 * for it.
	 */
	@Override
	public int getPieceNum() {	//板材数量
		return 0;
	}

	
	/**
	 * Returns 0 for every instance; no area is stored or derived from length and width.
	 */
	@Override
	public double getArea() { //面积
		return 0;
	}

	
	/**
	 * Always false here, whatever the stored fields hold.
	 */
	@Override
	public boolean isTie() { //是否规联
		return false;
	}

	@Override
	public double getWeight() {
		return weight;
	}

	@Override
	public double getVolume() {
		return volume;
	}

	public String getColor() {
		return color;
	}

	/**
	 * getColor returns the stored text while this returns it passed through spiltResult; getLine
	 * and getLineValue split the same way for the grain field.
	 */
	public String getColorValue()
	{
		return spiltResult(color);
	}
	
	public String getLine() {
		return line;
	}
	public String getLineValue()
	{
		return spiltResult(line);
	}
	public String getMining() {
		return mining;
	}

	public String getCargoValue() {
		return cargoValue;
	}

	public String getCreateUser() {
		return createUser;
	}

	/**
	 * Returns createDate reformatted as yyyy-MM-dd rather than the stored string, whereas
	 * getUpdateDate returns its text as stored.
	 */
	public String getCreateDate() {
		return format(createDate);
	}

	/**
	 * AppSettings.parseTime turns the stored text into a long that new Date treats as milliseconds
	 * since the epoch, and DateFormat then prints only year, month and day.
	 */
	private String format(String createDate) 
	{
		long timstamp = AppSettings.getInstance().parseTime(createDate);
		return DateFormat.format("yyyy-MM-dd", new Date(timstamp)).toString();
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

	public String getMainListId() {
		return mainListId;
	}

	public String getUrl() {
		return url;
	}

	public double getPrice() {
		return price;
	}

	public double getAmount() {
		return amount;
	}


	/**
	 * Maps one server record onto the fields key by key, then calls save(), so parsing also has
	 * that side effect. getString, getDouble and getInt throw JSONException when a key is absent
	 * or cannot be converted, so one missing key stops construction before save() runs. A JSON
	 * null in a string key is kept as the text "null".
	 */
	public StoneBlockInStoreDetailList(JSONObject jsonObject) throws JSONException {
		subListId = jsonObject.getString("WMS_BL_INBOUND_DET_ID");
		materielCode = jsonObject.getString("ITEM_CODE");
		materielName = jsonObject.getString("ITEM_NAME");
		materielProperty = jsonObject.getString("ITEM_PRO");
		systemBlockId = jsonObject.getString("BLOCK_NO");
		userBlockId = jsonObject.getString("CUST_BLOCK_NO");
		materielType = jsonObject.getString("ITEM_TYPE");
		materielStatus = jsonObject.getString("ITEM_STATUS");
		storageCode = jsonObject.getString("WH_LOC");
		storageName = jsonObject.getString("WH_LOC_NAME");
		// Keys are read exactly as spelled in these calls, and getDouble also converts a numeric
		// string such as "2.5".
		length = jsonObject.getDouble("LENGHT");
		width = jsonObject.getDouble("WIDTH");
		height = jsonObject.getDouble("HEIGHT");
		// getInt drops any fraction, so a QTY of 3.7 becomes 3.
		totalNum = jsonObject.getInt("QTY");
		weight = jsonObject.getDouble("WEIGHT");
		volume = jsonObject.getDouble("VOLUME");
		color = jsonObject.getString("COLOR");
		line = jsonObject.getString("LINE");
		mining = jsonObject.getString("MINING");
		cargoValue = jsonObject.getString("CARGO_VALUE");
		createUser = jsonObject.getString("CREATE_USER");
		createDate = jsonObject.getString("CREATE_TIME");
		updateUser = jsonObject.getString("UDPATE_USER");
		updateDate = jsonObject.getString("UPDATE_TIME");
		version = jsonObject.getString("REC");
		mainListId = jsonObject.getString("WMS_BL_INBOUND_CODE");
		url = jsonObject.getString("URL");
		price = jsonObject.getDouble("PRICE");
		amount = jsonObject.getDouble("AMOUNT");
		save();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 29 fields in a fixed order. The Parcel constructor reads them back by position
	 * with the same types, so adding, removing or reordering a field here needs the identical
	 * change there, or every later field is read from the wrong slot.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(subListId);
		dest.writeString(materielCode);
		dest.writeString(materielName);
		dest.writeString(materielProperty);
		dest.writeString(systemBlockId);
		dest.writeString(userBlockId);
		dest.writeString(materielType);
		dest.writeString(materielStatus);
		dest.writeString(storageCode);
		dest.writeString(storageName);
		dest.writeDouble(length);
		dest.writeDouble(width);
		dest.writeDouble(height);
		// totalNum is the only int in the sequence, sitting between doubles; reading it with
		// readDouble would shift every field after it.
		dest.writeInt(totalNum);
		dest.writeDouble(weight);
		dest.writeDouble(volume);
		dest.writeString(color);
		dest.writeString(line);
		dest.writeString(mining);
		dest.writeString(cargoValue);
		dest.writeString(createUser);
		dest.writeString(createDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
		dest.writeString(mainListId);
		dest.writeString(url);
		dest.writeDouble(price);
		dest.writeDouble(amount);
	}
	
	/**
	 * Private, so a Parcel is turned back into an instance only through CREATOR; it restores the
	 * fields but does not call save().
	 */
	private StoneBlockInStoreDetailList(Parcel in)
	{
		subListId = in.readString();
		materielCode = in.readString();
		materielName = in.readString();
		materielProperty = in.readString();
		systemBlockId = in.readString();
		userBlockId = in.readString();
		materielType = in.readString();
		
		materielStatus = in.readString();
		storageCode = in.readString();
		storageName = in.readString();
		length = in.readDouble();
		width =  in.readDouble();
		height = in.readDouble();
		totalNum = in.readInt();
		weight = in.readDouble();
		volume = in.readDouble();
		color = in.readString();
		line = in.readString();
		mining = in.readString();
		cargoValue = in.readString();
		createUser = in.readString();
		createDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
		mainListId = in.readString();
		url = in.readString();
		price = in.readDouble();
		amount = in.readDouble();
	}
	
	/**
	 * Android looks up this public static CREATOR field to rebuild instances and arrays from a
	 * Parcel, for example when one is passed as an Intent extra.
	 */
	public static final Parcelable.Creator<StoneBlockInStoreDetailList> CREATOR = new Parcelable.Creator<StoneBlockInStoreDetailList>()
	{
		@Override
		public StoneBlockInStoreDetailList createFromParcel(Parcel source) {
			return new StoneBlockInStoreDetailList(source);
		}

		@Override
		public StoneBlockInStoreDetailList[] newArray(int size) {
			return new StoneBlockInStoreDetailList[size];
		}
	};

	/**
	 * For BlockDataProvider, name and status are returned raw, type goes through
	 * getMaterielTypeValue, and the id comes from userBlockId rather than systemBlockId.
	 */
	@Override
	public String getBlockDataName() {
		return materielName;
	}

	@Override
	public String getBlockDataType() {
		return getMaterielTypeValue();
	}

	@Override
	public String getBlockDataStatus() {
		return materielStatus;
	}

	/**
	 * getWithoutNullStr is given "未填写" as the fallback for userBlockId; systemBlockId is never
	 * shown through this interface.
	 */
	@Override
	public String getBlockDataId() {
		return getWithoutNullStr(userBlockId, "未填写");
	}

	@Override
	public double getBlockDataLength() {
		return length;
	}

	@Override
	public double getBlockDataWidth() 
	{
		return width;
	}

	@Override
	public double getBlockDataHeight() {
		return height;
	}

	/**
	 * Returns the same stored volume as getVolume, so both interfaces report one value.
	 */
	@Override
	public double getBlockDataVolume() {
		return volume;
	}

	
}
