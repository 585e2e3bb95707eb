/*
 * Holds one inbound stone-plate piece, with its dimensions, deductions, material attributes,
 * pricing and links to its tie and main inbound lists, stored as an ActiveAndroid row. An instance
 * comes from one of three constructors: an empty one, a positional one that only assigns fields,
 * or a JSONObject one that reads fixed server keys and then saves the row itself. Several getters
 * derive display text from the raw fields: the *Value getters pass codes through the inherited
 * spiltResult helper, the storage getters substitute a placeholder, and getCreateDate reformats
 * the timestamp to a day-level string.
 */
package com.ixrelio.contentobj;

import android.text.format.DateFormat;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

/**
 * Unlike the check-list model, this class has no Gson annotations. JSON reaches it only through
 * the JSONObject constructor, which names every key by hand.
 */
@Table(name = "StonePlateInStoreByPieceList")
public class StonePlateInStoreByPieceList extends StoneModel {
    @Column
    String pieceListId;
    @Column
    String materielCode;
    @Column
    String materielName;//名称
    @Column
    String materielProperty;
    @Column
    String systemTieId;
    @Column
    String userTieId;
    @Column
    String userPieceId;
    @Column
    String systemPieceId;
    @Column
    String materielType;
    @Column
    String materielStatus;
    @Column
    String storageCode;
    @Column
    String storageName;
    @Column
    double length;
    @Column
    double width;
    @Column
    double height;
    @Column
    double weight;
    @Column
    double volume;
    @Column
    double area;
    @Column
    double deductionLength;
    @Column
    double deductionWidth;
    @Column
    String color;
    @Column
    String line;
    @Column
    String mining;
    @Column
    String cargoValue;
    @Column
    String createUser;
    @Column
    String createDate;
    @Column
    String updateUser;
    @Column
    String updateDate;
    @Column
    String version;
    @Column
    String url;
    @Column
    double price;
    @Column
    double amount;
    @Column
    String tieListId;
    @Column
    String mainListId;

    /**
     * The block number and the second and third deduction pairs are the only fields that also have
     * setters; every other field can be set only through a constructor.
     */
    @Column
    String blockId;
    @Column
    double deductionLength2;
    @Column
    double deductionWidth2;

    @Column
    double deductionLength3;
    @Column
    double deductionWidth3;
    /**
     * ActiveAndroid needs this empty constructor to build rows loaded by queries.
     */
    public StonePlateInStoreByPieceList() {
    }

    /**
     * Arguments are positional, and long runs of same-typed String and double parameters are easy
     * to swap without a compiler error. Unlike the JSON constructor, this one does not call save,
     * so the caller decides whether to persist.
     */
    public StonePlateInStoreByPieceList(String pieceListId, String materielCode, String materielName, String materielProperty, String systemTieId, String userTieId, String userPieceId, String systemPieceId, String materielType, String materielStatus, String storageCode, String storageName, double length, double width, double height, double weight, double volume, double area, double deductionLength, double deductionWidth, String color, String line, String mining, String cargoValue, String createUser, String createDate, String updateUser, String updateDate, String version, String url, double price, double amount, String tieListId, String mainListId , String blockId, double deductionLength2, double deductionWidth2, double deductionLength3, double deductionWidth3) {
        this.pieceListId = pieceListId;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
        this.systemTieId = systemTieId;
        this.userTieId = userTieId;
        this.userPieceId = userPieceId;
        this.systemPieceId = systemPieceId;
        this.materielType = materielType;
        this.materielStatus = materielStatus;
        this.storageCode = storageCode;
        this.storageName = storageName;
        this.length = length;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.volume = volume;
        this.area = area;
        this.deductionLength = deductionLength;
        this.deductionWidth = deductionWidth;
        this.color = color;
        this.line = line;
        this.mining = mining;
        this.cargoValue = cargoValue;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
        this.url = url;
        this.price = price;
        this.amount = amount;
        this.tieListId = tieListId;
        this.mainListId = mainListId;
        this.blockId = blockId;
        this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;
    }

    public String getPieceListId() {
        return pieceListId;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public String getMaterielName() {
        return materielName;
    }

    public String getMaterielProperty() {
        return materielProperty;
    }

    /**
     * Returns the raw property through the inherited spiltResult helper. getMaterielProperty still
     * returns the unprocessed string for callers that need the stored form.
     */
    public String getMaterielPropertyValue() {
        return spiltResult(this.materielProperty);
    }

    public String getSystemTieId() {
        return systemTieId;
    }

    public String getUserTieId() {
        return userTieId;
    }

    public String getUserPieceId() {
        return userPieceId;
    }

    public String getMaterielType() {
        return materielType;
    }

    public String getMaterielTypeValue() {
        return spiltResult(this.materielType);
    }


    public String getMaterielStatus() {
        return materielStatus;
    }

    /**
     * A null value or the text "null" becomes "未填写". This differs from the label that
     * StonePlateCheckList uses for its storage name.
     */
    public String getStorageCode() {
        return storageCode == null || storageCode.equals("null") ? "未填写" : storageCode;
    }

    public String getStorageName() {
        return storageName == null || storageName.equals("null") ? "未填写" : storageName;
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

    public double getWeight() {
        return weight;
    }

    public double getVolume() {
        return volume;
    }

    public double getArea() {
        return area;
    }

    public double getDeductionLength() {
        return deductionLength;
    }

    public double getDeductionWidth() {
        return deductionWidth;
    }

    public String getColor() {
        return color;
    }

    public String getColorValue() {
        return spiltResult(this.color);
    }

    public String getLine() {
        return line;
    }

    public String getLineValue() {
        return spiltResult(this.line);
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
     * Only the creation time is reformatted; getUpdateDate returns its string unchanged.
     */
    public String getCreateDate() {
        return format(createDate);
    }

    /**
     * Turns the stored string into epoch milliseconds through AppSettings.parseTime, then prints
     * only year-month-day in the device's default time zone, so any time of day is dropped from
     * the result.
     */
    private String format(String date) {
        long time = AppSettings.getInstance().parseTime(date);
        return DateFormat.format("yyyy-MM-dd", new Date(time)).toString();
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Returned exactly as stored, without the day-level formatting applied to the create date.
     */
    public String getUpdateDate() {
        return updateDate;
    }

    public String getVersion() {
        return version;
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

    public String getTieListId() {
        return tieListId;
    }

    public String getMainListId() {
        return mainListId;
    }

    /**
     * Each getString or getDouble throws JSONException when its key is absent or a numeric value
     * cannot be converted, which aborts the constructor before save runs. org.json's getString
     * returns the text "null" for a JSON null, which is why the storage getters also test for that
     * string.
     */
    public StonePlateInStoreByPieceList(JSONObject jsonObject) throws JSONException {
        this.pieceListId = jsonObject.getString("WMS_SL_INBOUND_DET_ID");
        this.userPieceId = jsonObject.getString("CUST_SHEET_NO");
        this.systemPieceId = jsonObject.getString("SHEET_NO");
        this.materielCode = jsonObject.getString("ITEM_CODE");
        this.materielName = jsonObject.getString("ITEM_NAME");
        this.materielProperty = jsonObject.getString("ITEM_PRO");
        this.systemTieId = jsonObject.getString("TIE_NO");
        this.userTieId = jsonObject.getString("CUST_TIE_NO");
        this.materielType = jsonObject.getString("ITEM_TYPE");
        this.materielStatus = jsonObject.getString("ITEM_STATUS");
        this.storageCode = jsonObject.getString("WH_LOC");
        this.storageName = jsonObject.getString("WH_LOC_NAME");
        // Every key is read exactly as spelled here, so it must match the server payload character
        // for character. Changing a key string without a matching payload change makes
        // construction throw.
        this.length = jsonObject.getDouble("LENGHT");
        this.width = jsonObject.getDouble("WIDTH");
        this.height = jsonObject.getDouble("HEIGHT");
        this.weight = jsonObject.getDouble("WEIGHT");
        this.volume = jsonObject.getDouble("VOLUME");
        this.area = jsonObject.getDouble("AREA");
        this.deductionLength = jsonObject.getDouble("DEDUCTION_LENGHT");
        this.deductionWidth = jsonObject.getDouble("DEDUCTION_WIDTH");
        this.color = jsonObject.getString("COLOR");
        this.line = jsonObject.getString("LINE");
        this.mining = jsonObject.getString("MINING");
        this.cargoValue = jsonObject.getString("CARGO_VALUE");
        this.createUser = jsonObject.getString("CREATE_USER");
        this.createDate = jsonObject.getString("CREATE_TIME");
        this.updateUser = jsonObject.getString("UDPATE_USER");
        this.updateDate = jsonObject.getString("UPDATE_TIME");
        this.version = jsonObject.getString("REC");
        this.url = jsonObject.getString("URL");
        this.price = jsonObject.getDouble("PRICE");
        this.amount = jsonObject.getDouble("AMOUNT");
        this.tieListId = jsonObject.getString("WMS_SL_INBOUND_TIE_CODE");
        this.mainListId = jsonObject.getString("WMS_SL_INBOUND_CODE");
        this.blockId = jsonObject.getString("CUST_BLOCK_NO");
        this.deductionLength2 = jsonObject.getDouble("DEDUCTION_LENGHT_ND");
        this.deductionWidth2 = jsonObject.getDouble("DEDUCTION_WIDTH_ND");
        this.deductionLength3 = jsonObject.getDouble("DEDUCTION_LENGHT_RD");
        this.deductionWidth3 = jsonObject.getDouble("DEDUCTION_WIDTH_RD");
        // Saving happens only after every key has been read, so a partially parsed piece is never
        // stored. Every successful parse writes to the database as a side effect, even when the
        // caller only wants to read the JSON.
        this.save();
    }

    public String getBlockId() {
        return blockId;
    }

    /**
     * These setters cover only the block number and the extra deduction pairs. Changing any other
     * field after construction requires building a new instance.
     */
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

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
