/*
 * Holds one outbound order header that Gson fills from JSON keys, that ActiveAndroid stores as a
 * row of the StonePlateOutStoreMainList table, and that Android can pass between components as a
 * Parcelable. Data enters through Gson, the full-argument constructor, the setters or the Parcel
 * constructor. writeToParcel and the Parcel constructor must handle all 37 fields in the same
 * order. The customer name and contact getters replace absent values for display, while most other
 * getters return fields unchanged. getMargin and isEditable derive their results from income, cost
 * and outStoreStatus.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StonePlateOutStoreMainList")
public class StonePlateOutStoreMainList extends StoneModel implements Parcelable {

    @Column
    @SerializedName("WMS_SL_OUTBOUND_ID")
    String mainListId;

    /**
     * Kept apart from mainListId. This value comes from OUTBOUND_ORDER_NO, while mainListId comes
     * from WMS_SL_OUTBOUND_ID.
     */
    @Column
    @SerializedName("OUTBOUND_ORDER_NO")
    String outStoreListId;

    @Column
    @SerializedName("OUTBOUND_TYPE")
    String outStoreType;

    @Column
    @SerializedName("CUSTOMER_CODE")
    String customerCode;

    @Column
    @SerializedName("CUSTOMER_NAME")
    String customerName;

    /**
     * The key reads CONTRACT but the value lands in customerContact and is read back through
     * getCustomerContact; the vendor fields below follow the same pattern.
     */
    @Column
    @SerializedName("CUSTOMER_CONTRACT")
    String customerContact;

    @Column
    @SerializedName("CUSTOMER_MOBILE_PHONE")
    String customerMobile;

    @Column
    @SerializedName("CUSTOMER_TEL")
    String customerTel;

    @Column
    @SerializedName("CUSTOMER_EMAIL")
    String customerEmail;

    @Column
    @SerializedName("CUSTOMER_FAX")
    String customerFax;


    @Column
    @SerializedName("VENDER_CODE")
    String venderCode;

    @Column
    @SerializedName("VENDER_NAME")
    String venderName;

    @Column
    @SerializedName("VENDER_CONTRACT")
    String venderContact;

    @Column
    @SerializedName("VENDER_MOBILE_PHONE")
    String venderMobile;

    @Column
    @SerializedName("VENDER_TEL")
    String venderTel;

    @Column
    @SerializedName("VENDER_EMAIL")
    String venderEmail;

    @Column
    @SerializedName("VENDER_FAX")
    String venderFax;

    @Column
    @SerializedName("BP_CODE")
    String ownerCode;

    @Column
    @SerializedName("BP_NAME")
    String ownerName;

    /**
     * QTY and TIE_QTY are held as ints, while weight, area and volume below are doubles;
     * writeToParcel and the Parcel constructor use writeInt and readInt for these two and the
     * double methods for the others.
     */
    @Column
    @SerializedName("QTY")
    int totalNum;

    @Column
    @SerializedName("TIE_QTY")
    int tieNum;

    @Column
    @SerializedName("WEIGHT")
    double weight;

    @Column
    @SerializedName("AREA")
    double area;

    @Column
    @SerializedName("VOLUME")
    double volume;

    @Column
    @SerializedName("WH_CODE")
    String outStoreCode;

    @Column
    @SerializedName("WH_NAME")
    String outStoreName;

    @Column
    @SerializedName("STATUS")
    String outStoreStatus;

    /**
     * Dates are kept as plain strings; nothing in this class parses or formats them.
     */
    @Column
    @SerializedName("OUTBOUND_DATE")
    String outStoreDate;

    @Column
    @SerializedName("REMARK")
    String remark;

    /**
     * income and cost are the two inputs of getMargin.
     */
    @Column
    @SerializedName("INCOME")
    double income;

    @Column
    @SerializedName("COST")
    double cost;


    /**
     * officeCode and the create, update and version fields below have getters but no setters here.
     * They change only through deserialization, the full constructor or the Parcel constructor.
     */
    @Column
    @SerializedName("OFFICE_CODE")
    String officeCode;

    /**
     * The field and its getter getCreateUSer share the same spelling, and the constructor
     * parameter uses it too.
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
     * ActiveAndroid needs a no-argument constructor to build models when it loads rows, and Gson
     * uses one as well when it is present.
     */
    public StonePlateOutStoreMainList() {
    }

    /**
     * Every argument is positional and most are Strings, so swapped arguments compile without
     * error. The parameter order follows the field declarations, which is also the parcel order.
     */
    public StonePlateOutStoreMainList(String mainListId, String outStoreListId, String outStoreType, String customerCode, String customerName, String customerContact, String customerMobile, String customerTel, String customerEmail, String customerFax, String venderCode, String venderName, String venderContact, String venderMobile, String venderTel, String venderEmail, String venderFax, String ownerCode, String ownerName, int totalNum, int tieNum, double weight, double area, double volume, String outStoreCode, String outStoreName, String outStoreStatus, String outStoreDate, String remark, double income, double cost, String officeCode, String createUSer, String createDate, String updateUser, String updateDate, String version) {
        this.mainListId = mainListId;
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
        this.tieNum = tieNum;
        this.weight = weight;
        this.area = area;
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

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public String getOutStoreListId() {
        return outStoreListId;
    }

    public void setOutStoreListId(String outStoreListId) {
        this.outStoreListId = outStoreListId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * Only a real null becomes an empty string; the literal text "null" is returned unchanged.
     * That makes this looser than hasCustomer.
     */
    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }
    /**
     * Returns false for null, for "" and for the literal text "null". For example, "null" gives
     * false, while a name such as "A" gives true.
     */
    public boolean hasCustomer(){
        return !(customerName == null||customerName.equals("")|| customerName.equals("null"));
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns a fixed placeholder text when the field is null or is the literal text "null". An
     * empty string is returned as it is, so "" stays "".
     */
    public String getCustomerContact() {
        return customerContact != null && !customerContact.equals("null") ? customerContact : "未填写";
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    /**
     * Uses the same substitution as getCustomerContact; the tel, email and fax getters below
     * follow it too.
     */
    public String getCustomerMobile() {
        return customerMobile != null && !customerMobile.equals("null") ? customerMobile : "未填写";
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return customerTel != null && !customerTel.equals("null") ? customerTel : "未填写";
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerEmail() {
        return customerEmail != null && !customerEmail.equals("null") ? customerEmail : "未填写";
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerFax() {
        return customerFax != null && !customerFax.equals("null") ? customerFax : "未填写";
    }

    public void setCustomerFax(String customerFax) {
        this.customerFax = customerFax;
    }

    /**
     * Unlike the customer getters, the vendor getters return raw values, including null or the
     * literal text "null", so display code has to handle absent values itself.
     */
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

    public int getTieNum() {
        return tieNum;
    }

    public void setTieNum(int tieNum) {
        this.tieNum = tieNum;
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
    /**
     * Computed on each call from the stored fields and not persisted. For example, income 1200.5
     * and cost 800 give 400.5, and a cost above income gives a negative result.
     */
    public double getMargin(){return income-cost;}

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
     * Requires outStoreStatus to be set, because equals is called on the field itself. It returns
     * false only when the status equals the fixed cancellation text exactly; any other status,
     * including an empty one, counts as editable.
     */
    public boolean isEditable(){
        return !outStoreStatus.equals("撤销出库");
    }
    /**
     * Returns 0 because the parcel holds only strings, ints and doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly. Adding,
     * removing or reordering a field in one place without the other shifts every later value.
     * writeString accepts null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mainListId);
        parcel.writeString(this.outStoreListId);
        parcel.writeString(this.outStoreType);
        parcel.writeString(this.customerCode);
        parcel.writeString(this.customerName);
        parcel.writeString(this.customerContact);
        parcel.writeString(this.customerMobile);
        parcel.writeString(this.customerTel);
        parcel.writeString(this.customerEmail);
        parcel.writeString(this.customerFax);
        parcel.writeString(this.venderCode);
        parcel.writeString(this.venderName);
        parcel.writeString(this.venderContact);
        parcel.writeString(this.venderMobile);
        parcel.writeString(this.venderTel);
        parcel.writeString(this.venderEmail);
        parcel.writeString(this.venderFax);
        parcel.writeString(this.ownerCode);
        parcel.writeString(this.ownerName);
        parcel.writeInt(this.totalNum);
        parcel.writeInt(this.tieNum);
        parcel.writeDouble(this.weight);
        parcel.writeDouble(this.area);
        parcel.writeDouble(this.volume);
        parcel.writeString(this.outStoreCode);
        parcel.writeString(this.outStoreName);
        parcel.writeString(this.outStoreStatus);
        parcel.writeString(this.outStoreDate);
        parcel.writeString(this.remark);
        parcel.writeDouble(this.income);
        parcel.writeDouble(this.cost);
        parcel.writeString(this.officeCode);
        parcel.writeString(this.createUSer);
        parcel.writeString(this.createDate);
        parcel.writeString(this.updateUser);
        parcel.writeString(this.updateDate);
        parcel.writeString(this.version);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a Parcel, so it
     * must stay public, static and under this name.
     */
    public static final Parcelable.Creator<StonePlateOutStoreMainList> CREATOR = new Parcelable.Creator<StonePlateOutStoreMainList>() {

        @Override
        public StonePlateOutStoreMainList createFromParcel(Parcel parcel) {
            return new StonePlateOutStoreMainList(parcel);
        }

        @Override
        public StonePlateOutStoreMainList[] newArray(int i) {
            return new StonePlateOutStoreMainList[i];
        }
    };

    /**
     * Called by CREATOR and mirrors writeToParcel read for read. A new field needs matching
     * changes here, in writeToParcel and in the full constructor.
     */
    StonePlateOutStoreMainList(Parcel in) {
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
        this.tieNum = in.readInt();
        this.weight = in.readDouble();
        this.area = in.readDouble();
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
}
