/*
 * Represents one charge line on a business record: customer, fee code and name, receive flag, unit
 * price, measure method, settled quantity, amount and block number, with audit fields. One object
 * serves three roles: Gson fills it from JSON using the upper-case keys in SerializedName,
 * ActiveAndroid stores it through StoneModel, and Parcelable lets Android pass it between
 * components. It also implements FeeItem, answering the main list id, fee name, receive flag and
 * amount from its fields, and it always reports itself as not temporary.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.plate.FeeItem;

@Table(name = "StoneFeeList")
public class StoneFeeList extends StoneModel implements Parcelable,FeeItem {
    /**
     * CPS_FREIGHT_ID becomes mainListId, which getMainListId returns for FeeItem.
     */
    @Column
    @SerializedName("CPS_FREIGHT_ID")
    String mainListId;
    @Column
    @SerializedName("CUST_CODE")
    String custCode;
    @Column
    @SerializedName("CUST_NAME")
    String custName;
    @Column
    @SerializedName("FRT_CODE")
    String feeCode;
    @Column
    @SerializedName("FRT_NAME")
    String feeName;
    @Column
    @SerializedName("REMARK")
    String remark;
    @Column
    @SerializedName("BUSSINESS_TYPE")
    String bussinessType;
    /**
     * 业务编号
     */
    @Column
    @SerializedName("BUSSINESS_NO")
    String bussicennNum;
    /**
     * The RP_ID value is read into this boolean, which isReacive reports to FeeItem users.
     */
    @Column
    @SerializedName("RP_ID")
    boolean isReacive;
    @Column
    @SerializedName("PRICE_UNIT")
    double priceUnit;
    @Column
    @SerializedName("MEASURE_METHOD")
    String measureMethod;
    /**
     * SETTLE_QTY lands in settleNum. settleNum and priceUnit are kept alongside amount, and this
     * class never computes amount from them.
     */
    @Column
    @SerializedName("SETTLE_QTY")
    double settleNum;
    @Column
    @SerializedName("AMOUNT")
    double amount;
    /**
     * BLOCK_NO maps to systemBlockId.
     */
    @Column
    @SerializedName("BLOCK_NO")
    String systemBlockId;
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
    /**
     * The REC key fills version.
     */
    @Column
    @SerializedName("REC")
    String version;

    /**
     * Has no SerializedName, so Gson only fills it from a JSON key spelled parentCode. It is also
     * stored as a column and is the first value written to the parcel.
     */
    @Column
    String parentCode;

    /**
     * No-argument constructor that ActiveAndroid needs when loading rows.
     */
    public StoneFeeList() {
    }

    /**
     * Takes parentCode first, ahead of mainListId, which differs from the order the fields are
     * declared in; the remaining arguments follow field order.
     */
    public StoneFeeList(String parentCode, String mainListId, String custCode,
                        String custName, String feeCode, String feeName,
                        String remark, String bussinessType, String bussicennNum,
                        boolean isReacive, double priceUnit, String measureMethod,
                        double settleNum, double amount, String systemBlockId,
                        String officeCode, String createUser, String createDate,
                        String updateUser, String updateDate, String version) {
        this.parentCode = parentCode;
        this.mainListId = mainListId;
        this.custCode = custCode;
        this.custName = custName;
        this.feeCode = feeCode;
        this.feeName = feeName;
        this.remark = remark;
        this.bussinessType = bussinessType;
        this.bussicennNum = bussicennNum;
        this.isReacive = isReacive;
        this.priceUnit = priceUnit;
        this.measureMethod = measureMethod;
        this.settleNum = settleNum;
        this.amount = amount;
        this.systemBlockId = systemBlockId;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
    }
    /**
     * FeeItem flag: every StoneFeeList answers false, whatever its field values.
     */
    @Override
    public boolean isTemPorary() {
        return false;
    }
    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @Override
    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    @Override
    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getBussicennNum() {
        return bussicennNum;
    }

    public void setBussicennNum(String bussicennNum) {
        this.bussicennNum = bussicennNum;
    }
    @Override
    public boolean isReacive() {
        return isReacive;
    }

    public void setReacive(boolean isReacive) {
        this.isReacive = isReacive;
    }

    public double getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(double priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getMeasureMethod() {
        return measureMethod;
    }

    public void setMeasureMethod(String measureMethod) {
        this.measureMethod = measureMethod;
    }

    public double getSettleNum() {
        return settleNum;
    }

    public void setSettleNum(double settleNum) {
        this.settleNum = settleNum;
    }
    @Override
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSystemBlockId() {
        return systemBlockId;
    }

    public void setSystemBlockId(String systemBlockId) {
        this.systemBlockId = systemBlockId;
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

    /**
     * Returns 0 because only strings, a byte and doubles are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "StoneFeeList [parentCode=" + parentCode + ", mainListId=" + mainListId
                + ", custCode=" + custCode + ", custName=" + custName
                + ", feeCode=" + feeCode + ", feeName=" + feeName + ", remark="
                + remark + ", bussinessType=" + bussinessType
                + ", bussicennNum=" + bussicennNum + ", isReacive=" + isReacive
                + ", priceUnit=" + priceUnit + ", measureMethod="
                + measureMethod + ", settleNum=" + settleNum + ", amount="
                + amount + ", systemBlockId=" + systemBlockId + ", officeCode="
                + officeCode + ", createUser=" + createUser + ", createDate="
                + createDate + ", updateUser=" + updateUser + ", updateDate="
                + updateDate + ", version=" + version + "]";
    }
    /**
     * The layout is nine strings from parentCode to bussicennNum, a byte for isReacive, priceUnit
     * as a double, measureMethod as a string, settleNum and amount as doubles, then seven strings
     * from systemBlockId to version. The Parcel constructor must read the same types in the same
     * order, because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parentCode);
        dest.writeString(mainListId);
        dest.writeString(custCode);
        dest.writeString(custName);
        dest.writeString(feeCode);
        dest.writeString(feeName);
        dest.writeString(remark);
        dest.writeString(bussinessType);
        dest.writeString(bussicennNum);
        // The boolean is written as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (isReacive ? 1 : 0));
        dest.writeDouble(priceUnit);
        dest.writeString(measureMethod);
        dest.writeDouble(settleNum);
        dest.writeDouble(amount);
        dest.writeString(systemBlockId);
        dest.writeString(officeCode);
        dest.writeString(createUser);
        dest.writeString(createDate);
        dest.writeString(updateUser);
        dest.writeString(updateDate);
        dest.writeString(version);



    }
    /**
     * CREATOR is the static field Android reads to rebuild StoneFeeList objects and arrays from a
     * Parcel.
     */
    public static final Creator<StoneFeeList> CREATOR = new Creator<StoneFeeList>() {

        @Override
        public StoneFeeList createFromParcel(Parcel parcel) {
            return new StoneFeeList(parcel);
        }

        @Override
        public StoneFeeList[] newArray(int i) {
            return new StoneFeeList[i];
        }
    };

    /**
     * Mirrors writeToParcel step by step. Reading a double where a string was written would
     * misalign every value after it.
     */
    public StoneFeeList(Parcel in) {
        this.parentCode = in.readString();
        this.mainListId = in.readString();
        this.custCode = in.readString();
        this.custName = in.readString();
        this.feeCode = in.readString();
        this.feeName = in.readString();
        this.remark = in.readString();
        this.bussinessType = in.readString();
        this.bussicennNum = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isReacive = in.readByte() != 0;
        this.priceUnit = in.readDouble();
        this.measureMethod = in.readString();
        this.settleNum = in.readDouble();
        this.amount = in.readDouble();
        this.systemBlockId = in.readString();
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createDate = in.readString();
        this.updateUser = in.readString();
        this.updateDate = in.readString();
        this.version = in.readString();
    }
}
