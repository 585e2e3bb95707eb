package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One plate piece of a saved out-store list, read from an ITEM_PIECE entry of the list detail and
 * stored; a tie's pieces are found by "systemTieId=?", a piece by "pieceListId=?".
 */
@Table(name = "StonePlateOutStorePieceList")
public class StonePlateOutStorePieceList extends StoneModel {
    @Column
    String pieceListId;
    @Column
    String systemPieceId;
    @Column
    String userPieceId;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielProperty;
    @Column
    String materielType;
    @Column
    String materielStatus;
    @Column
    String systemTieId;
    @Column
    String userTieId;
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
    double deductionLength2;
    @Column
    double deductionWidth2;
    @Column
    double deductionLength3;
    @Column
    double deductionWidth3;
    @Column
    String color;
    @Column
    String line;
    @Column
    String mining;
    @Column
    String cargoValue;
    @Column
    String url;
    @Column
    String blockId;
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
    int totalNum;
    @Column
    double price;
    @Column
    String mainListId;
    @Column
    String selectType;

    /**
     * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
     */
    public StonePlateOutStorePieceList() {
    }

    /**
     * Reads a piece of the list detail. selectType is the parent tie's SELECT_TYPE, kept with every
     * piece ("1": the whole tie went out, "0": single pieces). The keys the app sends when it saves
     * the list are required; the server's own ones (ids, counts, prices, user and time) default.
     */
    public StonePlateOutStorePieceList(JSONObject obj, String selectType) throws JSONException {
        pieceListId = obj.optString("WMS_SL_OUTBOUND_DET_ID", "");
        systemPieceId = obj.getString("SHEET_NO");
        userPieceId = obj.getString("CUST_SHEET_NO");
        materielCode = obj.getString("ITEM_CODE");
        materielName = obj.getString("ITEM_NAME");
        materielProperty = obj.getString("ITEM_PRO");
        materielType = obj.getString("ITEM_TYPE");
        materielStatus = obj.getString("ITEM_STATUS");
        systemTieId = obj.getString("TIE_NO");
        userTieId = obj.getString("CUST_TIE_NO");
        storageCode = obj.getString("WH_LOC");
        storageName = obj.getString("WH_LOC_NAME");
        length = obj.getDouble("LENGHT");
        width = obj.getDouble("WIDTH");
        height = obj.getDouble("HEIGHT");
        weight = obj.getDouble("WEIGHT");
        volume = obj.getDouble("VOLUME");
        area = obj.getDouble("AREA");
        deductionLength = obj.getDouble("DEDUCTION_LENGHT");
        deductionWidth = obj.getDouble("DEDUCTION_WIDTH");
        deductionLength2 = obj.getDouble("DEDUCTION_LENGHT_ND");
        deductionWidth2 = obj.getDouble("DEDUCTION_WIDTH_ND");
        deductionLength3 = obj.getDouble("DEDUCTION_LENGHT_RD");
        deductionWidth3 = obj.getDouble("DEDUCTION_WIDTH_RD");
        color = obj.getString("COLOR");
        line = obj.getString("LINE");
        mining = obj.getString("MINING");
        cargoValue = obj.getString("CARGO_VALUE");
        url = obj.getString("URL");
        blockId = obj.getString("CUST_BLOCK_NO");
        createUser = obj.optString("CREATE_USER", "");
        createDate = obj.optString("CREATE_TIME", "");
        updateUser = obj.optString("UPDATE_USER", "");
        updateDate = obj.optString("UPDATE_TIME", "");
        version = obj.optString("REC", "");
        totalNum = obj.optInt("QTY", 0);
        price = obj.optDouble("PRICE", 0);
        mainListId = obj.optString("OUTBOUND_ORDER_NO", "");
        this.selectType = selectType;
    }

    public String getPieceListId() {
        return pieceListId;
    }

    public String getSystemPieceId() {
        return systemPieceId;
    }

    public String getUserPieceId() {
        return userPieceId;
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

    public String getMaterielType() {
        return materielType;
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    public String getSystemTieId() {
        return systemTieId;
    }

    public String getUserTieId() {
        return userTieId;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public String getStorageName() {
        return storageName;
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

    public double getDeductionLength2() {
        return deductionLength2;
    }

    public double getDeductionWidth2() {
        return deductionWidth2;
    }

    public double getDeductionLength3() {
        return deductionLength3;
    }

    public double getDeductionWidth3() {
        return deductionWidth3;
    }

    public String getColor() {
        return color;
    }

    public String getLine() {
        return line;
    }

    public String getMining() {
        return mining;
    }

    public String getCargoValue() {
        return cargoValue;
    }

    public String getUrl() {
        return url;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getCreateUser() {
        return createUser;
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

    public int getTotalNum() {
        return totalNum;
    }

    public double getPrice() {
        return price;
    }

    public String getMainListId() {
        return mainListId;
    }

    public String getMaterielTypeValue() {
        return spiltResult(materielType);
    }

    public String getColorValue() {
        return spiltResult(color);
    }

    public String getLineValue() {
        return spiltResult(line);
    }

    /**
     * True when the whole tie went out, not single pieces of it.
     */
    public boolean isByTie() {
        return "1".equals(selectType);
    }
}
