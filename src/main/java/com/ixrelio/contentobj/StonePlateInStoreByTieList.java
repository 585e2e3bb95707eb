/*
 * Models one tie-level row of a stone-plate inbound record, stored through @Table/@Column and
 * built one of three ways: empty, positionally from all 37 values, or from a server JSONObject
 * that also calls save(). Most getters return fields as they are. Several return a processed value
 * instead: type, property, color and line pass through spiltResult, the create date passes through
 * formate, and storage name and user tie id fall back to a placeholder. The methods marked
 * @Override supply the measurements, the tie flag and the PlateData display values, all read from
 * the same fields that back the plain getters.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.PieceMeasure;
import com.ixrelio.www.plate.PlateData;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "StonePlateInStoreByTieList")
public class StonePlateInStoreByTieList extends StoneModel implements PieceMeasure, PlateData{
    /**
     * Set from key WMS_SL_INBOUND_TIE_ID in the JSON constructor. mainListId is set from
     * WMS_SL_INBOUND_CODE.
     */
    @Column
    String tieListId;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielProperty;
    /**
     * Two tie numbers are kept: this one from TIE_NO and userTieId from CUST_TIE_NO. Only
     * userTieId is shown through getPlateDataTieId.
     */
    @Column
    String systemTieId;
    @Column
    String userTieId;
    @Column
    String materielType;
    @Column
    String materielStatus;
    @Column
    String storageCode;
    @Column
    String storageName;
    /**
     * The size, weight, volume and area doubles all stay 0 when the object is built with the empty
     * constructor, and no value is derived from another. For example, area is read from its own
     * AREA key, not computed from length and width.
     */
    @Column
    double length;
    @Column
    double width;
    @Column
    double height;
    /**
     * Read with getInt from key QTY.
     */
    @Column
    int pieceNum;
    @Column
    double weight;
    @Column
    double volume;
    @Column
    double area;
    @Column
    String color;
    @Column
    String line;
    @Column
    String mining;//矿山-绰号
    /**
     * This is the first of three length/width deduction pairs. It comes from DEDUCTION_LENGHT and
     * DEDUCTION_WIDTH, and the other two pairs come from the same keys with the suffixes _ND and
     * _RD.
     */
    @Column
    double deductionLength;
    @Column
    double deductionWidth;
    @Column
    String cargoValue; //货值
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
    String mainListId;
    @Column
    String blockId;

    /**
     * Unlike the first pair, the second and third deduction pairs have setters. A setter changes
     * only the field, and nothing in this class writes the change back to the table.
     */
    @Column
    double deductionLength2;
    @Column
    double deductionWidth2;

    @Column
    double deductionLength3;
    @Column
    double deductionWidth3;


    /**
     * Leaves every String null and every number 0. Getters that call spiltResult or formate then
     * receive null.
     */
    public StonePlateInStoreByTieList() {

    }

    /**
     * Takes values by position only, and most neighbours share a type. Swapping two String or
     * double arguments still compiles and silently stores each value in the wrong column, so the
     * order must follow the parameter list exactly. Unlike the JSON constructor, this one does not
     * call save().
     */
    public StonePlateInStoreByTieList(String tieListId, String materielCode, String materielName, String materielProperty, String systemTieId, String userTieId, String materielType, String materielStatus, String storageCode, String storageName, double length, double width, double height, int pieceNum, double weight, double volume, double area, String color, String line, String mining, double deductionLength, double deductionWidth, String cargoValue, String createUser, String createDate, String updateUser, String updateDate, String version, String url, double price, double amount, String mainListId, String blockId, double deductionLength2, double deductionWidth2, double deductionLength3, double deductionWidth3) {
        this.tieListId = tieListId;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
        this.systemTieId = systemTieId;
        this.userTieId = userTieId;
        this.materielType = materielType;
        this.materielStatus = materielStatus;
        this.storageCode = storageCode;
        this.storageName = storageName;
        this.length = length;
        this.width = width;
        this.height = height;
        this.pieceNum = pieceNum;
        this.weight = weight;
        this.volume = volume;
        this.area = area;
        this.color = color;
        this.line = line;
        this.mining = mining;
        this.deductionLength = deductionLength;
        this.deductionWidth = deductionWidth;
        this.cargoValue = cargoValue;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
        this.url = url;
        this.price = price;
        this.amount = amount;
        this.mainListId = mainListId;
        this.blockId = blockId;
        this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;
    }

    /**
     * Always true for this class, whatever its fields hold.
     */
    @Override
    public boolean isTie(){
        return true ;
    }

    public String getTieListId() {
        return tieListId;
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
     * Passes the raw property through spiltResult. getMaterielProperty returns the field
     * unchanged.
     */
    public String getMaterielPropertyValue(){
        return spiltResult(materielProperty);
    }

    public String getSystemTieId() {
        return systemTieId;
    }

    public String getUserTieId() {
        return userTieId;
    }

    /**
     * Returns the spiltResult value, not the raw field. No getter in this class returns
     * materielType exactly as stored.
     */
    public String getMaterielType() {
        return getMaterielTypeValue();
    }

    public String getMaterielTypeValue(){
        return spiltResult(materielType);
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    /**
     * This is the only getter for storageCode, and it returns the value as stored.
     */
    public String getStorageCodeReal() {
        return storageCode;
    }

    public String getStorageName() {
        // Shows the placeholder both for a real null and for the literal text "null". For example,
        // a stored "null" gives "未填写", while getStorageNameReal still returns "null".
        return storageName==null||storageName.equals("null")? "未填写" : storageName;
    }

    public String getStorageNameReal() {
        return storageName;
    }

    @Override
    public double getLength() {
        return length;
    }

    @Override
    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    @Override
    public int getPieceNum() {
        return pieceNum;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    /**
     * Only weight among the measurements can be changed after construction.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public double getVolume() {
        return volume;
    }

    @Override
    public double getArea() {
        return area;
    }

    public String getColor() {
        return color;
    }

    /**
     * Like getLineValue below, this passes the stored text through spiltResult, while the getter
     * above it returns the raw field.
     */
    public String getColorValue(){
        return spiltResult(color);
    }

    public String getLine() {
        return line;
    }


    public String getLineValue(){
        return spiltResult(line);
    }

    public String getMining() {
        return mining;
    }

    public double getDeductionLength() {
        return deductionLength;
    }

    public double getDeductionWidth() {
        return deductionWidth;
    }

    public String getCargoValue() {
        return cargoValue;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * The create date passes through formate, but getUpdateDate returns its field unformatted.
     */
    public String getCreateDate() {
        return formate(createDate);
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

    public String getUrl() {
        return url;
    }

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public String getMainListId() {
        return mainListId;
    }

    // Fills the record from the server's JSON and stores it in the local database
    public StonePlateInStoreByTieList (JSONObject jsonObject) throws JSONException{
        // Each get call throws JSONException when its key is absent, and getDouble or getInt
        // throws when the value cannot be read as a number. The constructor then stops, and save()
        // at the end is never reached, so only a fully read record is stored.
        this.materielCode = jsonObject.getString("ITEM_CODE");
        this.materielName = jsonObject.getString("ITEM_NAME");
        this.materielProperty = jsonObject.getString("ITEM_PRO");
        this.materielType = jsonObject.getString("ITEM_TYPE");
        this.materielStatus = jsonObject.getString("ITEM_STATUS");
        this.storageCode = jsonObject.getString("WH_LOC");
        this.storageName = jsonObject.getString("WH_LOC_NAME");
        this.length = jsonObject.getDouble("LENGHT");
        this.width = jsonObject.getDouble("WIDTH");
        this.height = jsonObject.getDouble("HEIGHT");
        this.weight = jsonObject.getDouble("WEIGHT");
        this.volume = jsonObject.getDouble("VOLUME");
        this.color = jsonObject.getString("COLOR");
        this.line = jsonObject.getString("LINE");
        this.mining = jsonObject.getString("MINING");
        this.cargoValue = jsonObject.getString("CARGO_VALUE");
        this.createUser = jsonObject.getString("CREATE_USER");
        this.createDate = jsonObject.getString("CREATE_TIME");
        this.updateUser = jsonObject.getString("UDPATE_USER");
        this.updateDate = jsonObject.getString("UPDATE_TIME");
        this.version = jsonObject.getString("REC");
        this.mainListId = jsonObject.getString("WMS_SL_INBOUND_CODE");
        this.url = jsonObject.getString("URL");
        this.price = jsonObject.getDouble("PRICE");
        this.amount = jsonObject.getDouble("AMOUNT");
        this.systemTieId = jsonObject.getString("TIE_NO");
        this.userTieId = jsonObject.getString("CUST_TIE_NO");
        this.area = jsonObject.getDouble("AREA");
        this.deductionLength = jsonObject.getDouble("DEDUCTION_LENGHT");
        this.deductionWidth = jsonObject.getDouble("DEDUCTION_WIDTH");
        this.tieListId = jsonObject.getString("WMS_SL_INBOUND_TIE_ID");
        this.pieceNum = jsonObject.getInt("QTY");
        this.blockId = jsonObject.getString("CUST_BLOCK_NO");
        this.deductionLength2 = jsonObject.getDouble("DEDUCTION_LENGHT_ND");
        this.deductionWidth2 = jsonObject.getDouble("DEDUCTION_WIDTH_ND");
        this.deductionLength3 = jsonObject.getDouble("DEDUCTION_LENGHT_RD");
        this.deductionWidth3 = jsonObject.getDouble("DEDUCTION_WIDTH_RD");
        // Runs only after every field is assigned, so the stored row holds all values read above.
        save();
    }

    public String getBlockId() {
        return blockId;
    }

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

    //========================================实现plate接口====================================
    @Override
    public String getPlateDataName() {
        // The PlateData methods below return the same fields as the plain getters. Only the type
        // and the tie id are transformed.
        return materielName;
    }

    @Override
    public String getPlateDataType() {
        // Returns the same value as getMaterielType.
        return getMaterielTypeValue();
    }

    @Override
    public String getPlateDataTieId() {
        // Uses the customer tie number (userTieId), not systemTieId, and hands the helper the same
        // placeholder text that getStorageName uses.
        return getWithoutNullStr(userTieId,"未填写");
    }

    @Override
    public String getPlateDataStatus() {
        return materielStatus;
    }

    @Override
    public double getPlateDataArea() {
        return area;
    }

    @Override
    public int getPlateDataPieceNum() {
        // Returns the QTY value unchanged, the same as getPieceNum.
        return pieceNum;
    }
}
