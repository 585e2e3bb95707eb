/*
 * Holds the header of a stone-plate inbound order: ids, type and status, buyer and owner, contact
 * details, piece and tie counts, weight, volume, area, warehouse, and income and cost. Each field
 * carries two mappings: @Column for its table column and @SerializedName for its Gson key. Several
 * text getters replace a null or the text "null" with an empty string or a placeholder, and the
 * is* methods compare type and status against fixed labels. The object passes between Android
 * components as a Parcelable: writeToParcel writes it and the Parcel constructor rebuilds it, with
 * the separate creator class calling that constructor.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StonePlateInStoreMainList")
public class StonePlateInStoreMainList extends StoneModel implements Parcelable {
    /**
     * Kept apart from inStoreListId, which holds the order number from INBOUND_ORDER_NO.
     */
    @Column
    @SerializedName("WMS_SL_INBOUND_ID")
    String mainListId;

    @Column
    @SerializedName("INBOUND_ORDER_NO")
    String inStoreListId;

    @Column
    @SerializedName("INBOUND_TYPE")
    String inStoreType;

    @Column
    @SerializedName("BUYER")
    String buyerCode;

    @Column
    @SerializedName("BUYER_NAME")
    String buyerName;

    @Column
    @SerializedName("CONTRACT")
    String contact;

    @Column
    @SerializedName("MOBILE_PHONE")
    String contactMobile;

    @Column
    @SerializedName("TEL")
    String contactTel;

    @Column
    @SerializedName("EMAIL")
    String contactEmail;

    @Column
    @SerializedName("FAX")
    String contactFax;

    @Column
    @SerializedName("BP_CODE")
    String ownerCode;

    @Column
    @SerializedName("BP_NAME")
    String ownerName;

    /**
     * totalNum and tieNum are ints read from QTY and TIE_QTY, while weight, volume and area are
     * doubles.
     */
    @Column
    @SerializedName("QTY")
    int totalNum;

    @Column
    @SerializedName("WEIGHT")
    double weight;

    @Column
    @SerializedName("VOLUME")
    double volume;

    @Column
    @SerializedName("AREA")
    double area;

    @Column
    @SerializedName("TIE_QTY")
    int tieNum;

    @Column
    @SerializedName("WH_CODE")
    String storeCode;

    @Column
    @SerializedName("WH_NAME")
    String storeName;

    /**
     * Read by isCompletInstore and isEditable, which both need it to be non-null.
     */
    @Column
    @SerializedName("STATUS")
    String inStoreStatus;

    /**
     * Stored as received. getInStoreTime formats it on every read.
     */
    @Column
    @SerializedName("INBOUND_DATE")
    String inStoreTime;

    @Column
    @SerializedName("REMARK")
    String remark;

    /**
     * income and cost feed getMargin.
     */
    @Column
    @SerializedName("INCOME")
    double income;

    @Column
    @SerializedName("COST")
    double cost;

    @Column
    @SerializedName("OFFICE_CODE")
    String officeCode;

    /**
     * The field and its getter keep the spelling createUSer, and its Gson key is CREATE_USER.
     */
    @Column
    @SerializedName("CREATE_USER")
    String createUSer;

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

    /**
     * Leaves every field null or 0 until Gson, the table mapping or the setters fill it.
     */
    public StonePlateInStoreMainList(){

    }


    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public String getInStoreListId() {
        return inStoreListId;
    }

    public void setInStoreListId(String inStoreListId) {
        this.inStoreListId = inStoreListId;
    }

    public String getInStoreType() {
        return inStoreType;
    }

    public void setInStoreType(String inStoreType) {
        this.inStoreType = inStoreType;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    /**
     * Returns an empty string for a null or the text "null", so callers can print the result
     * without a check.
     */
    public String getBuyerName() {
        return buyerName==null||buyerName.equals("null")?"":buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * Like the other four contact getters below, this returns the placeholder "未填写" for a null or
     * the text "null", instead of an empty string.
     */
    public String getContact() {
        return contact==null||contact.equals("null")? "未填写" : contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactMobile() {
        return contactMobile==null||contactMobile.equals("null")? "未填写" : contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactTel() {
        return contactTel==null||contactTel.equals("null")? "未填写" : contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContactEmail() {
        return contactEmail==null||contactEmail.equals("null")? "未填写" : contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactFax() {
        return contactFax==null||contactFax.equals("null")? "未填写" : contactFax;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    /**
     * Checks only for a real null, so a stored "null" is returned as the text "null". getOwnerName
     * returns its field with no check at all.
     */
    public String getOwnerCode() {
        return ownerCode==null?"":ownerCode;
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

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getTieNum() {
        return tieNum;
    }

    public void setTieNum(int tieNum) {
        this.tieNum = tieNum;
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


    public String getInStoreStatus() {
        return inStoreStatus;
    }

    public void setInStoreStatus(String inStoreStatus) {
        this.inStoreStatus = inStoreStatus;
    }

    /**
     * The inbound time is formatted on read, but getCreateDate returns its value as stored.
     */
    public String getInStoreTime() {
        return formate(inStoreTime);
    }

    public void setInStoreTime(String inStoreTime) {
        this.inStoreTime = inStoreTime;
    }

    /**
     * Returns an empty string for a null or the text "null".
     */
    public String getRemark() {
        return remark==null||remark.equals("null")? "" : remark;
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




    /**
     * Requires inStoreStatus to be non-null. Any status other than exactly "入库准备", including an
     * unknown one, counts as complete.
     */
    public boolean isCompletInstore(){
        return !inStoreStatus.equals("入库准备");
    }

    /**
     * This check and isBuy and isCheckMore each need inStoreType to be non-null and compare it
     * exactly, without trimming. The three labels differ, so at most one check is true, and a type
     * matching none of them makes all three false.
     */
    public boolean isProduce(){
        return inStoreType.equals("生产入库");
    }

    /**
     * Can be negative. For example, income 1200.5 and cost 1000 give 200.5, and income 0 with cost
     * 50 gives -50.
     */
    public double getMargin(){
        return income - cost;
    }

    public boolean isBuy(){
        return inStoreType.equals("采购入库");
    }

    public boolean isCheckMore() {
        return inStoreType.equals("盘盈入库");
    }

    /**
     * Requires inStoreStatus to be non-null. Only the exact status "撤销入库" makes the order
     * uneditable.
     */
    public boolean isEditable(){
        return !inStoreStatus.equals("撤销入库");
    }

    //------------------------------------------序列化-------------------------------------------------------
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints and doubles and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 30 fields in a fixed order with fixed types. The Parcel constructor must read
        // them back in exactly this sequence. Adding, removing or reordering a field here without
        // the same change there shifts every later read.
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
        dest.writeDouble(area);
        dest.writeInt(tieNum);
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
     * Android finds the Parcelable factory through this public static field named CREATOR, and the
     * work itself is done by StonePlateInStoreMainListCreator.
     */
    public static final Creator<StonePlateInStoreMainList> CREATOR = new StonePlateInStoreMainListCreator();

    /**
     * Reads the fields in the same order and with the same read method that writeToParcel used for
     * each one. A String written as null comes back as null.
     */
    protected StonePlateInStoreMainList(Parcel in) {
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
        area = in.readDouble();
        tieNum = in.readInt();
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
}
