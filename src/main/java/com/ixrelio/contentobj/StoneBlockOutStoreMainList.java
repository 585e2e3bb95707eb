/*
 * Holds the header of one block outbound order: customer, vendor and owner details, quantity
 * totals, warehouse, status, dates and money figures. Each field carries an ActiveAndroid @Column
 * for table storage and a Gson @SerializedName, so a server JSON object maps straight onto the
 * fields. The class is Parcelable, so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must list the fields in the same order and with the same types,
 * because a Parcel carries no field names. The customer contact getters swap in a placeholder for
 * missing values, while the vendor getters return the stored text unchanged.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * The explicit table name keeps stored rows bound to this string, not to the class name.
 */
@Table(name = "StoneBlockOutStoreMainList")
public class StoneBlockOutStoreMainList extends StoneModel implements Parcelable {
    /**
     * mainListId, outStoreListId and the audit fields from officeCode to version have getters but
     * no setters. They are filled only by the constructors, by the Parcel reader, or by Gson and
     * the ORM writing the fields directly.
     */
    @Column @SerializedName("WMS_BL_OUTBOUND_ID")
    String mainListId;
    @Column @SerializedName("OUTBOUND_ORDER_NO")
    String outStoreListId;
    @Column @SerializedName("OUTBOUND_TYPE")
    String outStoreType;
    @Column @SerializedName("CUSTOMER_CODE")
    String customerCode;
    @Column @SerializedName("CUSTOMER_NAME")
    String customerName;
    /**
     * Gson matches names exactly, so contact data must arrive under CUSTOMER_CONTRACT; the same
     * holds for VENDER_CONTRACT below.
     */
    @Column @SerializedName("CUSTOMER_CONTRACT")
    String customerContact;
    @Column @SerializedName("CUSTOMER_MOBILE_PHONE")
    String customerMobile;
    @Column @SerializedName("CUSTOMER_TEL")
    String customerTel;
    @Column @SerializedName("CUSTOMER_EMAIL")
    String customerEmail;
    @Column @SerializedName("CUSTOMER_FAX")
    String customerFax;
    @Column @SerializedName("VENDER_CODE")
    String venderCode;
    @Column @SerializedName("VENDER_NAME")
    String venderName;
    @Column @SerializedName("VENDER_CONTRACT")
    String venderContact;
    @Column @SerializedName("VENDER_MOBILE_PHONE")
    String venderMobile;
    @Column @SerializedName("VENDER_TEL")
    String venderTel;
    @Column @SerializedName("VENDER_EMAIL")
    String venderEmail;
    @Column @SerializedName("VENDER_FAX")
    String venderFax;
    /**
     * The owner is read from the BP_CODE and BP_NAME keys, not from keys named after the owner.
     */
    @Column @SerializedName("BP_CODE")
    String ownerCode;
    @Column @SerializedName("BP_NAME")
    String ownerName;
    @Column @SerializedName("QTY")
    int totalNum;
    @Column @SerializedName("WEIGHT")
    double weight;
    @Column @SerializedName("VOLUME")
    double volume;
    @Column @SerializedName("WH_CODE")
    String outStoreCode;
    @Column @SerializedName("WH_NAME")
    String outStoreName;
    @Column @SerializedName("STATUS")
    String outStoreStatus;
    @Column @SerializedName("OUTBOUND_DATE")
    String outStoreDate;
    @Column @SerializedName("REMARK")
    String remark;
    @Column @SerializedName("INCOME")
    double income;
    @Column @SerializedName("COST")
    double cost;
    @Column @SerializedName("OFFICE_CODE")
    String officeCode;
    @Column @SerializedName("CREATE_USER")
    String createUSer;
    @Column @SerializedName("CREATE_TIME")
    String createDate;
    @Column @SerializedName("UPDATE_USER")
    String updateUser;
    /**
     * This is the only key in camel case; the others are upper case with underscores. The JSON
     * must carry updateDate under exactly this name, or the field stays null.
     */
    @Column @SerializedName("updateDate")
    String updateDate;
    @Column @SerializedName("REC")
    String version;

    /**
     * Required by ActiveAndroid for loading rows. Gson can use it as well, after which every field
     * not present in the JSON keeps its default (null or 0).
     */
    public StoneBlockOutStoreMainList() {}

    public String getMainListId() {
        return mainListId;
    }

    public String getOutStoreListId() {
        return outStoreListId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * A customer counts as present only when the name is non-null, non-empty and not the literal
     * text "null". For example, null, "" and "null" all give false, while "ABC" gives true.
     */
    public boolean hasCustomer() {
        return customerName != null && !customerName.equals("") && !customerName.equals("null");
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * The five customer contact getters return the placeholder for null or the text "null" but
     * pass an empty string through unchanged. This is looser than hasCustomer, which also rejects
     * "".
     */
    public String getCustomerContact() {
        return  ((customerContact == null || customerContact.equals("null")) ? "未填写" : customerContact);
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String getCustomerMobile() {
        return  ((customerMobile == null || customerMobile.equals("null")) ? "未填写" : customerMobile);
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return  ((customerTel == null || customerTel.equals("null")) ? "未填写" : customerTel);
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerEmail() {
        return  ((customerEmail == null || customerEmail.equals("null")) ? "未填写" : customerEmail);
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerFax() {
        return  ((customerFax == null || customerFax.equals("null")) ? "未填写" : customerFax);
    }

    public void setCustomerFax(String customerFax) {
        this.customerFax = customerFax;
    }

    public String getVenderCode() {
        return venderCode;
    }

    public void setVenderCode(String venderCode) {
        this.venderCode = venderCode;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    /**
     * The vendor fields have no placeholder logic, so callers get null or "null" back as stored.
     */
    public String getVenderContact() {
        return venderContact;
    }

    public void setVenderContact(String venderContact) {
        this.venderContact = venderContact;
    }

    public String getVenderMobile() {
        return venderMobile;
    }

    public void setVenderMobile(String venderMobile) {
        this.venderMobile = venderMobile;
    }

    public String getVenderTel() {
        return venderTel;
    }

    public void setVenderTel(String venderTel) {
        this.venderTel = venderTel;
    }

    public String getVenderEmail() {
        return venderEmail;
    }

    public void setVenderEmail(String venderEmail) {
        this.venderEmail = venderEmail;
    }

    public String getVenderFax() {
        return venderFax;
    }

    public void setVenderFax(String venderFax) {
        this.venderFax = venderFax;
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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getOutStoreCode() {
        return outStoreCode;
    }

    public void setOutStoreCode(String outStoreCode) {
        this.outStoreCode = outStoreCode;
    }

    public String getOutStoreName() {
        return outStoreName;
    }

    public void setOutStoreName(String outStoreName) {
        this.outStoreName = outStoreName;
    }

    public String getOutStoreStatus() {
        return outStoreStatus;
    }

    public void setOutStoreStatus(String outStoreStatus) {
        this.outStoreStatus = outStoreStatus;
    }

    public String getOutStoreDate() {
        return outStoreDate;
    }

    public void setOutStoreDate(String outStoreDate) {
        this.outStoreDate = outStoreDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getCost() {
        return cost;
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

    public String getOutStoreType() {
        return outStoreType;
    }

    public void setOutStoreType(String outStoreType) {
        this.outStoreType = outStoreType;
    }

    /**
     * Any status other than the exact cancelled-outbound text counts as editable, including "" and
     * "null". outStoreStatus must not be null here, because calling equals on it throws
     * NullPointerException.
     */
    public boolean isEditable() {
        return !outStoreStatus.equals("撤销出库");
    }

    /**
     * Computed on each call, never stored. For example, income 1200.5 and cost 800 give 400.5, and
     * a cost above income gives a negative margin.
     */
    public double getMargin() { return income - cost; }

    /**
     * Returns 0 because the parcel holds only strings and numbers, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 35 fields in a fixed order that the Parcel constructor reads back one for
     * one. Adding, removing or reordering a field here without the same change there shifts every
     * later value.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mainListId);
        parcel.writeString(outStoreListId);
        parcel.writeString(outStoreType);
        parcel.writeString(customerCode);
        parcel.writeString(customerName);
        parcel.writeString(customerContact);
        parcel.writeString(customerMobile);
        parcel.writeString(customerTel);
        parcel.writeString(customerEmail);
        parcel.writeString(customerFax);
        parcel.writeString(venderCode);
        parcel.writeString(venderName);
        parcel.writeString(venderContact);
        parcel.writeString(venderMobile);
        parcel.writeString(venderTel);
        parcel.writeString(venderEmail);
        parcel.writeString(venderFax);
        parcel.writeString(ownerCode);
        parcel.writeString(ownerName);
        // The types must match on read too: totalNum goes out as an int and weight, volume, income
        // and cost as doubles. Reading one with the wrong type misaligns the rest of the parcel.
        parcel.writeInt(totalNum);
        parcel.writeDouble(weight);
        parcel.writeDouble(volume);
        parcel.writeString(outStoreCode);
        parcel.writeString(outStoreName);
        parcel.writeString(outStoreStatus);
        parcel.writeString(outStoreDate);
        parcel.writeString(remark);
        parcel.writeDouble(income);
        parcel.writeDouble(cost);
        parcel.writeString(officeCode);
        parcel.writeString(createUSer);
        parcel.writeString(createDate);
        parcel.writeString(updateUser);
        parcel.writeString(updateDate);
        parcel.writeString(version);
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so its name and
     * modifiers must stay. newArray returns an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<StoneBlockOutStoreMainList> CREATOR = new Parcelable.Creator<StoneBlockOutStoreMainList>() {
        public StoneBlockOutStoreMainList createFromParcel(Parcel parcel) {
            return new StoneBlockOutStoreMainList(parcel);
        }

        public StoneBlockOutStoreMainList[] newArray(int i) {
            return new StoneBlockOutStoreMainList[i];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. It neither saves nor checks
     * values, so a null written for a string comes back as null. It is package-private, so outside
     * this package it is reached only through CREATOR.
     */
    StoneBlockOutStoreMainList(Parcel in) {
        this.mainListId = in.readString();
        this.outStoreListId = in.readString();
        this.outStoreType = in.readString();
        this.customerCode = in.readString();
        this.customerName = in.readString();
        this.customerContact = in.readString();
        this.customerMobile = in.readString();
        this.customerTel = in.readString();
        this.customerEmail = in.readString();
        this.customerFax = in.readString();
        this.venderCode = in.readString();
        this.venderName = in.readString();
        this.venderContact = in.readString();
        this.venderMobile = in.readString();
        this.venderTel = in.readString();
        this.venderEmail = in.readString();
        this.venderFax = in.readString();
        this.ownerCode = in.readString();
        this.ownerName = in.readString();
        this.totalNum = in.readInt();
        this.weight = in.readDouble();
        this.volume = in.readDouble();
        this.outStoreCode = in.readString();
        this.outStoreName = in.readString();
        this.outStoreStatus = in.readString();
        this.outStoreDate = in.readString();
        this.remark = in.readString();
        this.income = in.readDouble();
        this.cost = in.readDouble();
        this.officeCode = in.readString();
        this.createUSer = in.readString();
        this.createDate = in.readString();
        this.updateUser = in.readString();
        this.updateDate = in.readString();
        this.version = in.readString();
    }

    /**
     * Parameters follow the same order as the parcel layout, and each is copied into its field
     * unchanged. Nothing is saved and no placeholder logic runs here; the getters apply that
     * later.
     */
    public StoneBlockOutStoreMainList(
            String mainlistId,
            String outStoreListId,
            String outStoreType,
            String customerCode,
            String customerName,
            String customerContact,
            String customerMobile,
            String customerTel,
            String customerEmail,
            String customerFax,
            String venderCode,
            String venderName,
            String venderContact,
            String venderMobile,
            String venderTel,
            String venderEmail,
            String venderFax,
            String ownerCode,
            String ownerName,
            int totalNum,
            double weight,
            double volume,
            String outStoreCode,
            String outStoreName,
            String outStoreStatus,
            String outStoreDate,
            String remark,
            double income,
            double cost,
            String officeCode,
            String createUSer,
            String createDate,
            String updateUser,
            String updateDate,
            String version
    ) {
        this.mainListId = mainlistId;
        this.outStoreListId = outStoreListId;
        this.outStoreType = outStoreType;
        this.customerCode = customerCode;
        this.customerName = customerName;
        this.customerContact = customerContact;
        this.customerMobile = customerMobile;
        this.customerTel = customerTel;
        this.customerEmail = customerEmail;
        this.customerFax = customerFax;
        this.venderCode = venderCode;
        this.venderName = venderName;
        this.venderContact = venderContact;
        this.venderMobile = venderMobile;
        this.venderTel = venderTel;
        this.venderEmail = venderEmail;
        this.venderFax = venderFax;
        this.ownerCode = ownerCode;
        this.ownerName = ownerName;
        this.totalNum = totalNum;
        this.weight = weight;
        this.volume = volume;
        this.outStoreCode = outStoreCode;
        this.outStoreName = outStoreName;
        this.outStoreStatus = outStoreStatus;
        this.outStoreDate = outStoreDate;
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
}
