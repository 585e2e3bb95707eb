/*
 * Holds one stocktake list record, read from JSON through Gson, stored as an ActiveAndroid row,
 * and passed between Android components as a Parcelable. The same fields serve all three routes:
 * Gson fills them by their @SerializedName keys, ActiveAndroid persists each @Column, and
 * writeToParcel with the Parcel constructor copy them in one fixed order. The getters for store,
 * storage and owner names swap null or the text "null" for a placeholder label. The create time is
 * returned through the inherited formate helper, while the update time is returned as stored.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StonePlateCheckList")
public class StonePlateCheckList extends StoneModel implements Parcelable {
    @Column
    @SerializedName("WMS_INV_STOCKTAKE_SL_ID")
    String   mainListId;
    @Column
    @SerializedName("STATUS")
    String   status;

    @Column
    @SerializedName("STOCKTAKE_NO")
    String   checkListId;
    @Column
    @SerializedName("WH_CODE")
    String   storeCode;
    @Column
    @SerializedName("WH_NAME")
    String   storeName;
    @Column
    String storageCode;
    @Column
    String storageName;
    @Column
    @SerializedName("BP_CODE")
    String   ownerCode;
    @Column
    @SerializedName("BP_NAME")
    String ownerName;
    @Column
    @SerializedName("QTY")
    int      totalNum;
    @Column
    @SerializedName("STOCKTAKE_QTY")
    int      checkNum;
    @Column
    @SerializedName("WEIGHT")
    double   weight;
    @Column
    @SerializedName("VOLUME")
    double   volume;
    @Column
    @SerializedName("REMARK")
    String remark;
    @Column
    @SerializedName("OFFICE_CODE")
    String   officeCode;
    @Column
    @SerializedName("CREATE_USER")
    String   createUser;
    @Column
    @SerializedName("CREATE_TIME")
    String createDate;
    @Column
    @SerializedName("UPDATE_USER")
    String   updateUser;
    @Column
    @SerializedName("UPDATE_TIME")
    String updateDate;
    @Column
    @SerializedName("REC")
    String version;

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    /**
     * Both a real null and the literal text "null" become "未选择". For example, a stored value of
     * "null" displays as the placeholder, while "A1" is returned unchanged.
     */
    public String getStorageName() {
        return storageName == null || storageName.equals("null") ? "未选择" : storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    /**
     * ActiveAndroid and Gson both create instances through this no-argument constructor before
     * filling the fields, so it must stay public and must not take parameters.
     */
    public StonePlateCheckList() {
        //空构造函数
    }

    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckListId() {
        return checkListId;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Uses the same placeholder rule as getStorageName. The matching code getters (getStoreCode,
     * getOwnerCode) return their values raw, so they can still be null.
     */
    public String getStoreName() {
        return storeName == null || storeName.equals("null") ? "未选择" : storeName;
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
        return ownerName == null || ownerName.equals("null") ? "未选择" : ownerName;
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

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Only the creation time goes through the inherited formate helper. The setter and the parcel
     * keep the raw string.
     */
    public String getCreateDate() {
        return formate(createDate);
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

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and numbers, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor must read the same
        // fields in exactly this sequence, or every later field gets the wrong value.
        dest.writeString(this.mainListId);
        dest.writeString(this.status);
        dest.writeString(this.checkListId);
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.storageCode);
        dest.writeString(this.storageName);
        dest.writeString(this.ownerCode);
        dest.writeString(this.ownerName);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.checkNum);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.volume);
        dest.writeString(this.remark);
        dest.writeString(this.officeCode);
        dest.writeString(this.createUser);
        dest.writeString(this.createDate);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateDate);
        dest.writeString(this.version);
    }

    /**
     * Mirrors writeToParcel field for field. Any field added to one method must be added at the
     * same position in the other. Only the fields declared here are restored; nothing from the
     * superclass is read.
     */
    protected StonePlateCheckList(Parcel in) {
        this.mainListId = in.readString();
        this.status = in.readString();
        this.checkListId = in.readString();
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.storageCode = in.readString();
        this.storageName = in.readString();
        this.ownerCode = in.readString();
        this.ownerName = in.readString();
        this.totalNum = in.readInt();
        this.checkNum = in.readInt();
        this.weight = in.readDouble();
        this.volume = in.readDouble();
        this.remark = in.readString();
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createDate = in.readString();
        this.updateUser = in.readString();
        this.updateDate = in.readString();
        this.version = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Bundle or Intent extra; newArray
     * supports typed arrays of the list.
     */
    public static final Parcelable.Creator<StonePlateCheckList> CREATOR = new Parcelable.Creator<StonePlateCheckList>() {
        @Override
        public StonePlateCheckList createFromParcel(Parcel source) {
            return new StonePlateCheckList(source);
        }

        @Override
        public StonePlateCheckList[] newArray(int size) {
            return new StonePlateCheckList[size];
        }
    };
}
