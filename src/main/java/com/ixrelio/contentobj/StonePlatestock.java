/*
 * Holds one stock record: identifiers, warehouse and owner codes, material fields, quantity,
 * weight, volume and area figures, and audit fields. Gson fills the fields from the JSON keys
 * named in @SerializedName. ActiveAndroid stores each @Column field in the table named by @Table.
 * Parcelable lets a record pass between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because the Parcel carries values with no
 * field names. Most accessors return fields unchanged; the owner getters turn null into an empty
 * string, and the two Value getters pass the raw text through the inherited spiltResult.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

//大版 库存
@Table(name = "StonePlatestock")
public class StonePlatestock extends StoneModel implements Parcelable {
    /**
     * Record identifier read from WMS_INV_ITEM_SL_ID. It is kept as a String and passed on
     * unchanged by its getter.
     */
    @Column
    @SerializedName("WMS_INV_ITEM_SL_ID")
    String plateId;
    @Column
    @SerializedName("WMS_INV_ITEM_SL_CODE")
    String plateCode;
    /**
     * Warehouse code and name come from WH_CODE and WH_NAME. Their getters return them as stored,
     * so null stays null, unlike the owner pair below.
     */
    @Column
    @SerializedName("WH_CODE")
    String storeCode;
    @Column
    @SerializedName("WH_NAME")
    String storeName;
    /**
     * Owner code from BP_CODE. Its getter, not the field, turns null into an empty string.
     */
    @Column
    @SerializedName("BP_CODE")
    String ownerCode;
    @Column
    @SerializedName("BP_NAME")
    String ownerName;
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
    /**
     * Total count from QTY. It sits beside LOCK_QTY and USE_QTY as three separate ints, and
     * nothing in this class ties them to one another.
     */
    @Column
    @SerializedName("QTY")
    int plateNumber;
    /**
     * Weight, volume and area are doubles. Gson needs numbers or numeric strings under WEIGHT,
     * VOLUME and AREA. A missing key leaves the field at 0.0, because Gson builds the object
     * through the no-arg constructor.
     */
    @Column
    @SerializedName("WEIGHT")
    double plateWeight;
    @Column
    @SerializedName("VOLUME")
    double plateVolume;
    @Column
    @SerializedName("AREA")
    double plateArea;
    @Column
    @SerializedName("LOCK_QTY")
    int plateLockNumber;
    /**
     * USE_QTY maps to plateFreeNumber. The blank line after these annotations does not detach
     * them, so both still apply to the field below.
     */
    @Column
    @SerializedName("USE_QTY")

    int plateFreeNumber;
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
     * Holds the REC value as a String. This class only stores it and passes it on; nothing here
     * compares it.
     */
    @Column
    @SerializedName("REC")
    String version;

    /**
     * ActiveAndroid and Gson create instances through this constructor before they set fields.
     * Strings start null and numbers start at zero.
     */
    public StonePlatestock() {
    }

    /**
     * Copies all 22 values into the fields in declaration order, with no checks. Many neighbouring
     * parameters share a type, so swapped arguments would still compile and silently fill the
     * wrong fields.
     */
    public StonePlatestock(String plateId, String plateCode, String storeCode, String storeName, String ownerCode, String ownerName, String materielCode, String materielName, String materielType, String materielProperty, int plateNumber, double plateWeight, double plateVolume, double plateArea, int plateLockNumber, int plateFreeNumber, String officeCode, String createUser, String createDate, String updateUser, String updateDate, String version) {
        this.plateId = plateId;
        this.plateCode = plateCode;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.ownerCode = ownerCode;
        this.ownerName = ownerName;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielType = materielType;
        this.materielProperty = materielProperty;
        this.plateNumber = plateNumber;
        this.plateWeight = plateWeight;
        this.plateVolume = plateVolume;
        this.plateArea = plateArea;
        this.plateLockNumber = plateLockNumber;
        this.plateFreeNumber = plateFreeNumber;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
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

    /**
     * Returns an empty string in place of null, so callers can concatenate or compare without a
     * null check. For example, a record parsed from JSON with no BP_CODE gives "". The field
     * itself stays null, so writeToParcel still writes null.
     */
    public String getOwnerCode() {
        return ownerCode == null ? "" : ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * Same null-to-empty rule as getOwnerCode, applied to the name from BP_NAME.
     */
    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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
     * Returns the raw ITEM_TYPE text after passing it through the inherited spiltResult. The
     * unprocessed text stays available through getMaterielType.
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
     * Same pattern as getMaterielTypeValue, applied to the ITEM_PRO text.
     */
    public String getMaterielPropertyValue() {
        return spiltResult(materielProperty);
    }

    public void setMaterielProperty(String materielProperty) {
        this.materielProperty = materielProperty;
    }

    public int getPlateNumber() {
        return plateNumber;
    }


    public int getPlateLockNumber() {
        return plateLockNumber;
    }

    public void setPlateLockNumber(int plateLockNumber) {
        this.plateLockNumber = plateLockNumber;
    }

    public int getPlateFreeNumber() {
        return plateFreeNumber;
    }

    public void setPlateFreeNumber(int plateFreeNumber) {
        this.plateFreeNumber = plateFreeNumber;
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
     * Returns 0 because the Parcel holds only strings, ints and doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten strings, then an int, three doubles, two ints and six more strings. The Parcel
     * constructor reads in exactly this sequence, so a new field has to be added at the same
     * position in both places. A null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.plateId);
        dest.writeString(this.plateCode);
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.ownerCode);
        dest.writeString(this.ownerName);
        dest.writeString(this.materielCode);
        dest.writeString(this.materielName);
        dest.writeString(this.materielType);
        dest.writeString(this.materielProperty);
        dest.writeInt(this.plateNumber);
        dest.writeDouble(this.plateWeight);
        dest.writeDouble(this.plateVolume);
        dest.writeDouble(this.plateArea);
        dest.writeInt(this.plateLockNumber);
        dest.writeInt(this.plateFreeNumber);
        dest.writeString(this.officeCode);
        dest.writeString(this.createUser);
        dest.writeString(this.createDate);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateDate);
        dest.writeString(this.version);
    }

    /**
     * Package-private and reached through CREATOR. It reads each value in the order writeToParcel
     * wrote it; one read out of step would shift every later field, for example putting the volume
     * double into plateWeight.
     */
    StonePlatestock(Parcel in) {
        this.plateId = in.readString();
        this.plateCode = in.readString();
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.ownerCode = in.readString();
        this.ownerName = in.readString();
        this.materielCode = in.readString();
        this.materielName = in.readString();
        this.materielType = in.readString();
        this.materielProperty = in.readString();
        this.plateNumber = in.readInt();
        this.plateWeight = in.readDouble();
        this.plateVolume = in.readDouble();
        this.plateArea = in.readDouble();
        this.plateLockNumber = in.readInt();
        this.plateFreeNumber = in.readInt();
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createDate = in.readString();
        this.updateUser = in.readString();
        this.updateDate = in.readString();
        this.version = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single records and arrays
     * from a Parcel.
     */
    public static final Creator<StonePlatestock> CREATOR = new Creator<StonePlatestock>() {
        @Override
        public StonePlatestock createFromParcel(Parcel source) {
            return new StonePlatestock(source);
        }

        @Override
        public StonePlatestock[] newArray(int size) {
            return new StonePlatestock[size];
        }
    };

    public double getPlateWeight() {
        return plateWeight;
    }

    public void setPlateWeight(double plateWeight) {
        this.plateWeight = plateWeight;
    }

    public double getPlateVolume() {
        return plateVolume;
    }

    public void setPlateVolume(double plateVolume) {
        this.plateVolume = plateVolume;
    }

    public double getPlateArea() {
        return plateArea;
    }

    public void setPlateArea(double plateArea) {
        this.plateArea = plateArea;
    }

    public void setPlateNumber(int plateNumber) {
        this.plateNumber = plateNumber;
    }
}
