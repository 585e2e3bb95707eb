/*
 * Holds one detail line of a block outbound record as a table row, built from the @Column fields,
 * and exposes it to display code through the BlockDataProvider and MaterielItem interfaces.
 * Instances come from three constructors: an empty one, one that takes every field, and one that
 * reads a server JSONObject. Only the JSON constructor maps server keys onto fields and then calls
 * save(). Several getters pass the raw text through the inherited spiltResult or getWithoutNullStr
 * before returning it, so what the interfaces hand out can differ from what is stored.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.BlockDataProvider;
import com.ixrelio.www.plate.MaterielItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The table name is fixed here, so renaming the class keeps the same stored table, while changing
 * this string points the model at a different table.
 */
@Table(name = "StoneBlockOutStoreDetailList")
public class StoneBlockOutStoreDetailList extends StoneModel implements BlockDataProvider, MaterielItem {
    /**
     * The detail row's own id, read from WMS_BL_OUTBOUND_DET_ID; mainListId below carries the
     * parent outbound number instead.
     */
    @Column
    String subListId;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielProperty;
    /**
     * Read from BLOCK_NO. Only userBlockId (CUST_BLOCK_NO) below is exposed as the interface block
     * id; this one is reachable only through its own getter.
     */
    @Column
    String systemBlockId;
    @Column
    String userBlockId;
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
    /**
     * Read with getInt, so a fractional QTY from the server is cut down to a whole number, e.g.
     * 3.9 becomes 3.
     */
    @Column
    int totalNum;
    @Column
    double weight;
    @Column
    double volume;
    @Column
    String color;
    @Column
    String line;
    @Column
    String mining;
    @Column
    String cargoValue;
    @Column
    String officeCode;
    @Column
    String createUSer;
    @Column
    String createDate;
    @Column
    String updateUser;
    @Column
    String updateDate;
    @Column
    String version;
    @Column
    String mainListId;

    /**
     * url, price and amount are filled from JSON like the others but take no part in either
     * interface.
     */
    @Column
    String url;
    @Column
    double price;
    @Column
    double amount;

    public String getSubListId() {
        return subListId;
    }

    public void setSubListId(String subListId) {
        this.subListId = subListId;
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

    public String getMaterielProperty() {
        return materielProperty;
    }

    /**
     * Returns the spiltResult form of the property, while getMaterielProperty above returns the
     * stored text unchanged; callers pick whichever form they need.
     */
    public String getMaterielPropertyValue() {
        return spiltResult(materielProperty);
    }

    public void setMaterielProperty(String materielProperty) {
        this.materielProperty = materielProperty;
    }

    public String getSystemBlockId() {
        return systemBlockId;
    }

    public void setSystemBlockId(String systemBlockId) {
        this.systemBlockId = systemBlockId;
    }

    public String getUserBlockId() {
        return userBlockId;
    }

    public void setUserBlockId(String userBlockId) {
        this.userBlockId = userBlockId;
    }

    /**
     * Unlike the other raw getters, this returns the spiltResult form, so no getter gives back
     * materielType exactly as stored.
     */
    public String getMaterielType() {
        return getMaterielTypeValue();
    }

    public String getMaterielTypeValue() {
        return spiltResult(materielType);
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    public void setMaterielStatus(String materielStatus) {
        this.materielStatus = materielStatus;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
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

    public String getColor() {
        return color;
    }

    /**
     * Same raw-versus-processed pair as for the property: getColor returns the stored text, this
     * returns it passed through spiltResult.
     */
    public String getColorValue() {
        return spiltResult(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLine() {
        return line;
    }

    /**
     * Processed form of line, mirroring getColorValue.
     */
    public String getLineValue() {
        return spiltResult(line);
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getMining() {
        return mining;
    }

    public void setMining(String mining) {
        this.mining = mining;
    }

    public String getCargoValue() {
        return cargoValue;
    }

    public void setCargoValue(String cargoValue) {
        this.cargoValue = cargoValue;
    }

    public String getCreateUSer() {
        return createUSer;
    }

    public void setCreateUSer(String createUSer) {
        this.createUSer = createUSer;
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

    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * ActiveAndroid builds instances through the no-argument constructor when loading rows, so
     * this must stay. It sets nothing and does not save.
     */
    public StoneBlockOutStoreDetailList() {}

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    /**
     * Copies each argument straight into its field with no conversion and, unlike the JSON
     * constructor, does not call save(). The order of officeCode between cargoValue and createUSer
     * must be respected by callers, since most neighbouring parameters share a type.
     */
    public StoneBlockOutStoreDetailList(
            String subListId,
            String materielCode,
            String materielName,
            String materielProperty,
            String systemBlockId,
            String userBlockId,
            String materielType,
            String materielStatus,
            String storageCode,
            String storageName,
            double length,
            double width,
            double height,
            int totalNum,
            double weight,
            double volume,
            String color,
            String line,
            String mining,
            String cargoValue,
            String officeCode,
            String createUSer,
            String createDate,
            String updateUser,
            String updateDate,
            String version,
            String mainListId,
            String url,
            double price,
            double amount
    ) {
        this.subListId = subListId;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
        this.systemBlockId = systemBlockId;
        this.userBlockId = userBlockId;
        this.materielType = materielType;
        this.materielStatus = materielStatus;
        this.storageCode = storageCode;
        this.storageName = storageName;
        this.length = length;
        this.width = width;
        this.height = height;
        this.totalNum = totalNum;
        this.weight = weight;
        this.volume = volume;
        this.color = color;
        this.line = line;
        this.mining = mining;
        this.cargoValue = cargoValue;
        this.officeCode = officeCode;
        this.createUSer = createUSer;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
        this.mainListId = mainListId;
        this.url = url;
        this.price = price;
        this.amount = amount;
    }

    /**
     * Every key is required: getString, getDouble and getInt throw JSONException on a missing key,
     * and the numeric getters also throw on a value that is not a number, so one absent field
     * aborts the whole object.
     */
    public StoneBlockOutStoreDetailList(JSONObject obj) throws JSONException {
        subListId = obj.getString("WMS_BL_OUTBOUND_DET_ID");
        materielCode = obj.getString("ITEM_CODE");
        materielName = obj.getString("ITEM_NAME");
        materielProperty = obj.getString("ITEM_PRO");
        systemBlockId = obj.getString("BLOCK_NO");
        userBlockId = obj.getString("CUST_BLOCK_NO");
        materielType = obj.getString("ITEM_TYPE");
        materielStatus = obj.getString("ITEM_STATUS");
        storageCode = obj.getString("WH_LOC");
        storageName = obj.getString("WH_LOC_NAME");
        // The key is read exactly as spelled here, and the server must send it under that
        // spelling.
        length = obj.getDouble("LENGHT");
        width = obj.getDouble("WIDTH");
        height = obj.getDouble("HEIGHT");
        totalNum = obj.getInt("QTY");
        weight = obj.getDouble("WEIGHT");
        volume = obj.getDouble("VOLUME");
        color = obj.getString("COLOR");
        line = obj.getString("LINE");
        mining = obj.getString("MINING");
        cargoValue = obj.getString("CARGO_VALUE");
        officeCode = obj.getString("OFFICE_CODE");
        createUSer = obj.getString("CREATE_USER");
        createDate = obj.getString("CREATE_TIME");
        // Key spelling must match the server's payload exactly; it is not the same as the
        // UPDATE_TIME pattern next to it.
        updateUser = obj.getString("UDPATE_USER");
        updateDate = obj.getString("UPDATE_TIME");
        version = obj.getString("REC");
        mainListId = obj.getString("WMS_BL_OUTBOUND_NO");
        url = obj.getString("URL");
        price = obj.getDouble("PRICE");
        amount = obj.getDouble("AMOUNT");

        // save() runs only after every field has been read, so a JSONException from any key above
        // stops construction before anything is saved.
        save();
    }

    @Override
    public String getBlockDataName() {
        return materielName;
    }

    @Override
    public String getBlockDataType() {
        // Reports the spiltResult form of materielType, the same value getMaterielType returns.
        return getMaterielTypeValue();
    }

    @Override
    public String getBlockDataStatus() {
        return materielStatus;
    }

    @Override
    public String getBlockDataId() {
        // The customer block number, not systemBlockId, serves as the block id; the fallback text
        // passed to getWithoutNullStr (meaning "not filled in") is the same placeholder the
        // outbound header uses for missing contact fields.
        return getWithoutNullStr(userBlockId, "未填写");
    }

    @Override
    public double getBlockDataLength() {
        return length;
    }

    @Override
    public double getBlockDataWidth() {
        return width;
    }

    @Override
    public double getBlockDataHeight() {
        return height;
    }

    @Override
    public double getBlockDataVolume() {
        return volume;
    }

    /**
     * Both tie flags are constant false for this row type, whatever the field values.
     */
    public boolean isTie() {
        return false;
    }

    @Override
    public boolean isSelectForTie() {
        return false;
    }

    @Override
    public int getMaterielNum() {
        return totalNum;
    }

    /**
     * Always 0; this row type carries no piece count or area, only totalNum through
     * getMaterielNum.
     */
    @Override
    public int getPieceNum() {
        return 0;
    }

    @Override
    public double getMaterielArea() {
        return 0;
    }

    /**
     * getBlockWeight and getBlockVolume return the same stored weight and volume as getWeight and
     * getBlockDataVolume, so changing either field changes both interface views.
     */
    @Override
    public double getBlockWeight() {
       return weight;
    }

    @Override
    public double getBlockVolume() {
        return volume;
    }
}
