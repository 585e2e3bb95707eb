/*
 * Holds the header of a stone-block inbound order: buyer and contact details, owner, warehouse,
 * totals, status, income and cost, plus audit fields. Gson's @SerializedName ties each field to a
 * server JSON key while @Column stores it in the ActiveAndroid table, and CREATOR rebuilds through
 * the Parcel constructor what writeToParcel writes. Most getters return stored text, but the buyer
 * and contact getters substitute "未填写" for missing values, getInStoreTime passes through formate,
 * and the is- methods classify the order by exact comparison of inStoreType or inStoreStatus with
 * fixed literals.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StoneBlockInStoreMainList")
public class StoneBlockInStoreMainList extends StoneModel implements Parcelable
{
	
	/**
	 * The SerializedName string, not the Java field name, is the key Gson reads, so renaming a
	 * field keeps its JSON mapping while editing the string changes which key fills it.
	 */
	@SerializedName("WMS_BL_INBOUND_ID")
	@Column
	String mainListId;
	@SerializedName("INBOUND_ORDER_NO")
	@Column
	String inStoreListId;
	@SerializedName("INBOUND_TYPE")
	@Column
	String inStoreType;
	@SerializedName("BUYER")
	@Column
	String buyerCode;
	@SerializedName("BUYER_NAME")
	@Column
	String buyerName;
	@SerializedName("CONTRACT")
	@Column
	String contact;
	@SerializedName("MOBILE_PHONE")
	@Column
	String contactMobile;
	@SerializedName("TEL")
	@Column
	String contactTel;
	@SerializedName("EMAIL")
	@Column
	String contactEmail;
	@SerializedName("FAX")
	@Column
	String contactFax;
	@SerializedName("BP_CODE")
	@Column
	String ownerCode;
	@SerializedName("BP_NAME")
	@Column
	String ownerName;
	@SerializedName("QTY")
	@Column
	int totalNum;
	@SerializedName("WEIGHT")
	@Column
	double weight;
	@SerializedName("VOLUME")
	@Column
	double volume;
	@SerializedName("WH_CODE")
	@Column
	String storeCode;
	@SerializedName("WH_NAME")
	@Column
	String storeName;
	@SerializedName("STATUS")
	@Column
	String inStoreStatus;
	@SerializedName("INBOUND_DATE")
	@Column
	String inStoreTime;
	@SerializedName("REMARK")
	@Column
	String remark;
	@SerializedName("INCOME")
	@Column
	double income;
	@SerializedName("COST")
	@Column
	double cost;
	@SerializedName("OFFICE_CODE")
	@Column
	String officeCode;
	@SerializedName("CREATE_USER")
	@Column
	String createUSer;
	@SerializedName("CREATE_TIME")
	@Column
	String createDate;
	@SerializedName("UPDATE_USER")
	@Column
	String updateUser;
	@SerializedName("UPDATE_TIME")
	@Column
	String updateDate;
	@SerializedName("REC")
	@Column
	String version;
	
	/**
	 * Used by ActiveAndroid when loading rows and available to Gson; every field starts as null or
	 * 0.
	 */
	public StoneBlockInStoreMainList(){};
	
	/**
	 * Copies each argument into the field of the same name; nothing is checked, trimmed or saved.
	 */
	public StoneBlockInStoreMainList(String mainListId, String inStoreListId,
			String inStoreType, String buyerCode, String buyerName,
			String contact, String contactMobile, String contactTel,
			String contactEmail, String contactFax, String ownerCode,
			String ownerName, int totalNum, double weight, double volume,
			String storeCode, String storeName, String inStoreStatus,
			String inStoreTime, String remark, double income, double cost,
			String officeCode, String createUSer, String createDate,
			String updateUser, String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.inStoreListId = inStoreListId;
		this.inStoreType = inStoreType;
		this.buyerCode = buyerCode;
		this.buyerName = buyerName;
		this.contact = contact;
		this.contactMobile = contactMobile;
		this.contactTel = contactTel;
		this.contactEmail = contactEmail;
		this.contactFax = contactFax;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.totalNum = totalNum;
		this.weight = weight;
		this.volume = volume;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.inStoreStatus = inStoreStatus;
		this.inStoreTime = inStoreTime;
		this.remark = remark;
		this.income = income;
		this.cost = cost;
		this.officeCode = officeCode;
		this.createUSer = createUSer;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	public String getMainListId() {
		return mainListId;
	}
	public String getInStoreListId() {
		return inStoreListId;
	}

	public String getInStoreType() {
		return inStoreType;
	}

	public String getBuyerCode() {
		return buyerCode;
	}

	/**
	 * A null field and the text "null" both count as missing and become "未填写"; the contact getters
	 * below follow the same rule.
	 */
	public String getBuyerName() {
		return (buyerName == null || buyerName.equals("null")) ? "未填写":buyerName;
	}

	public String getContact() {
		return (contact == null || contact.equals("null"))  ? "未填写":contact;
	}

	public String getContactMobile() {
		return (contactMobile == null || contactMobile.equals("null")) ? "未填写":contactMobile;
	}

	public String getContactTel() {
		return (contactTel == null || contactTel.equals("null")) ?"未填写":contactTel;
	}

	public String getContactEmail() {
		return (contactEmail == null || contactEmail.equals("null")) ?"未填写":contactEmail;
	}

	public String getContactFax() {
		return (contactFax == null || contactFax.equals("null")) ?"未填写":contactFax;
	}

	/**
	 * Unlike the contact getters, only a real null is replaced, and by an empty string, so the
	 * text "null" is returned unchanged.
	 */
	public String getOwnerCode() {
		return (ownerCode == null) ? "":ownerCode;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public double getWeight() {
		return weight;
	}

	public double getVolume() {
		return volume;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getInStoreStatus() {
		return inStoreStatus;
	}
	
	/**
	 * Returns inStoreTime run through formate, whereas getCreateDate and getUpdateDate return
	 * their text unformatted.
	 */
	public String getInStoreTime() {
		return formate(inStoreTime);
	}

	public String getRemark() {
		return remark;
	}

	public double getIncome() {
		return income;
	}
	
	/**
	 * getMargin reads income on each call, so a new income shows up in the margin at once; setCost
	 * behaves the same way.
	 */
	public void setIncome(double income) {
		this.income = income;
	}
	
	public double getCost() {
		return cost;
	}
	
	/**
	 * Computed on each call rather than stored: income 1200.5 and cost 800 give 400.5, and a cost
	 * above income gives a negative margin.
	 */
	public double getMargin() {
		return income - cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public String getCreateUSer() {
		return createUSer;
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
	 * True for any status other than "入库准备", including "撤销入库". inStoreStatus must be non-null, or
	 * the equals call throws NullPointerException.
	 */
	public boolean isCompletInstore() {
		return !inStoreStatus.equals("入库准备");
	}
	
	/**
	 * Each type test is an exact, case- and whitespace-sensitive match on inStoreType and throws
	 * NullPointerException if it is null; because the three literals differ, at most one of
	 * isProduce, isBuy and isCheckMore is true.
	 */
	public boolean isProduce() {
		return inStoreType.equals("生产入库");
	}

	public boolean isBuy() {
		return inStoreType.equals("采购入库");
	}
	
	public boolean isCheckMore() {
		return inStoreType.equals("盘盈入库");
	}
	
	/**
	 * Only the status "撤销入库" makes the order non-editable, so an order can be both editable and
	 * complete per isCompletInstore.
	 */
	public boolean isEditable() {
		return !inStoreStatus.equals("撤销入库");
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 28 fields in a fixed order, and the Parcel constructor must read the same types in
	 * the same order, e.g. totalNum as an int right after ownerName; after any mismatch, every
	 * later field is read from the wrong place.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(mainListId);
		dest.writeString(inStoreListId);
		dest.writeString(inStoreType);
		dest.writeString(buyerCode);
		dest.writeString(buyerName);
		dest.writeString(contact);
		dest.writeString(contactMobile);
		dest.writeString(contactTel);
		dest.writeString(contactEmail);
		dest.writeString(contactFax);
		dest.writeString(ownerCode);
		dest.writeString(ownerName);
		dest.writeInt(totalNum);
		dest.writeDouble(weight);
		dest.writeDouble(volume);
		dest.writeString(storeCode);
		dest.writeString(storeName);
		dest.writeString(inStoreStatus);
		dest.writeString(inStoreTime);
		dest.writeString(remark);
		dest.writeDouble(income);
		dest.writeDouble(cost);
		dest.writeString(officeCode);
		dest.writeString(createUSer);
		dest.writeString(createDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
	}
	
	/**
	 * Protected, so subclasses can reuse it; it restores the fields only and does not call save().
	 */
	protected StoneBlockInStoreMainList(Parcel in) {
		mainListId = in.readString();
		inStoreListId = in.readString();
		inStoreType = in.readString();
		buyerCode = in.readString();
		buyerName = in.readString();
		contact = in.readString();
		contactMobile = in.readString();
		contactTel = in.readString();
		contactEmail = in.readString();
		contactFax = in.readString();
		ownerCode = in.readString();
		ownerName = in.readString();
		totalNum = in.readInt();
		weight = in.readDouble();
		volume = in.readDouble();
		storeCode = in.readString();
		storeName = in.readString();
		inStoreStatus = in.readString();
		inStoreTime = in.readString();
		remark = in.readString();
		income = in.readDouble();
		cost = in.readDouble();
		officeCode = in.readString();
		createUSer = in.readString();
		createDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
		
	}

	/**
	 * Android reads this static CREATOR to rebuild instances and arrays from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Creator<StoneBlockInStoreMainList> CREATOR = new Creator<StoneBlockInStoreMainList>() {
		@Override
		public StoneBlockInStoreMainList createFromParcel(Parcel in) {
			return new StoneBlockInStoreMainList(in);
		}

		@Override
		public StoneBlockInStoreMainList[] newArray(int size) {
			return new StoneBlockInStoreMainList[size];
		}
	};
}
