/*
 * Represents one block stock record that Gson fills from the JSON keys in SerializedName, that
 * ActiveAndroid stores in the StoneBlockStock table through the Column fields, and that Android
 * can pass in a Parcel. writeToParcel and the package-private Parcel constructor keep one field
 * order, and StoneBlockStockCreator, exposed as CREATOR, calls that constructor. Most getters
 * return fields as stored, passing nulls through, while getMaterialTypeValue runs the raw type
 * through spiltResult inherited from StoneModel.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "StoneBlockStock")
public class StoneBlockStock extends StoneModel implements Parcelable {

    /**
     * Created when the class loads; Android looks it up by the required name CREATOR to rebuild
     * instances.
     */
    public static final Parcelable.Creator<StoneBlockStock> CREATOR = new StoneBlockStockCreator();

    @Column
    @SerializedName("WMS_INV_ITEM_BL_ID")
    private int blockId;
    @Column
    @SerializedName("WMS_INV_ITEM_BL_CODE")
    private String blockCode;
    @Column
    @SerializedName("WH_CODE")
    private String storeCode;
    @Column
    @SerializedName("WH_NAME")
    private String storeName;
    @Column
    @SerializedName("BP_CODE")
    private String ownerCode;
    @Column
    @SerializedName("BP_NAME")
    private String ownerName;
    @Column
    @SerializedName("ITEM_CODE")
    private String materialCode;

    @Column
    @SerializedName("ITEM_NAME")
    private String materialName;
    @Column
    @SerializedName("ITEM_TYPE")
    private String materialType;
    @Column
    @SerializedName("ITEM_PRO")
    private String materialProperty;
    /**
     * blockNumber, blockLockNumber and blockAvailableNum come from QTY, LOCK_QTY and USE_QTY; this
     * class only stores them and does no arithmetic between them.
     */
    @Column
    @SerializedName("QTY")
    private int blockNumber;
    @Column
    @SerializedName("WEIGHT")
    private double blockWeight;

    @Column
    @SerializedName("VOLUME")
    private double blockVolume;
    @Column
    @SerializedName("LOCK_QTY")
    private int blockLockNumber;
    @Column
    @SerializedName("USE_QTY")
    private int blockAvailableNum;

    @Column
    @SerializedName("OFFICE_CODE")
    private String officeCode;
    @Column
    @SerializedName("CREATE_USER")
    private String createUser;
    @Column
    @SerializedName("CREATE_TIME")
    private String createDate;
    @Column
    @SerializedName("UPDATE_USER")
    private String updateUser;
    @Column
    @SerializedName("UPDATE_TIME")
    private String updateDate;
    /**
     * The REC key is held as a String here and parcelled with writeString and readString.
     */
    @Column
    @SerializedName("REC")
    private String version;

    /**
     * Reads each value in the type and position that writeToParcel wrote it; reading an int where
     * a string was written would misalign every later field.
     */
    StoneBlockStock(Parcel parcel){
        blockId = parcel.readInt();
        blockCode = parcel.readString();
        storeCode = parcel.readString();
        storeName = parcel.readString();
        ownerCode = parcel.readString();
        ownerName = parcel.readString();
        materialCode = parcel.readString();
        materialName = parcel.readString();
        materialType = parcel.readString();
        materialProperty = parcel.readString();
        blockNumber = parcel.readInt();
        blockWeight = parcel.readDouble();
        blockVolume = parcel.readDouble();
        blockLockNumber = parcel.readInt();
        blockAvailableNum = parcel.readInt();
        officeCode = parcel.readString();
        createUser = parcel.readString();
        createDate = parcel.readString();
        updateUser = parcel.readString();
        updateDate = parcel.readString();
        version = parcel.readString();
    }

    public String getBlockCode() {
        return blockCode;
    }

    public int getBlockId() {
        return blockId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Unlike the other getters, it replaces null with an empty string, so callers can use the
     * owner code without a null check.
     */
    public String getOwnerCode() {
        return ownerCode == null? "" : ownerCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialType() {
        return materialType;
    }

    /**
     * Passes the stored type through spiltResult from StoneModel, while getMaterialType returns
     * the raw value.
     */
    public String getMaterialTypeValue(){
        return spiltResult(materialType);
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public int getBlockLockNumber() {
        return blockLockNumber;
    }

    public int getBlockAvailableNum() {
        return blockAvailableNum;
    }

    /**
     * No-argument constructor through which ActiveAndroid and Gson create instances before filling
     * fields; every field starts at null or zero.
     */
    public StoneBlockStock(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one int, nine strings, one int, two doubles, two ints and six strings, the exact
     * sequence the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(blockId);
        parcel.writeString(blockCode);
        parcel.writeString(storeCode);
        parcel.writeString(storeName);
        parcel.writeString(ownerCode);
        parcel.writeString(ownerName);
        parcel.writeString(materialCode);
        parcel.writeString(materialName);
        parcel.writeString(materialType);
        parcel.writeString(materialProperty);
        parcel.writeInt(blockNumber);
        parcel.writeDouble(blockWeight);
        parcel.writeDouble(blockVolume);
        parcel.writeInt(blockLockNumber);
        parcel.writeInt(blockAvailableNum);
        parcel.writeString(officeCode);
        parcel.writeString(createUser);
        parcel.writeString(createDate);
        parcel.writeString(updateUser);
        parcel.writeString(updateDate);
        parcel.writeString(version);

    }

    public double getBlockVolume() {
        return blockVolume;
    }

    public double getBlockWeight() {
        return blockWeight;
    }
}
