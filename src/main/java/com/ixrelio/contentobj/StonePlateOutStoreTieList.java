package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.MaterielItem;
import com.ixrelio.www.plate.PlateData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tie of a saved out-store list, read from a MATERIEL entry of the list detail and stored; a
 * list's ties are found by "mainLIstId = ?" (its order number), a tie by "tieListId=?".
 */
@Table(name = "StonePlateOutStoreTieList")
public class StonePlateOutStoreTieList extends StoneModel implements MaterielItem, PlateData {
    @Column
    String tieListId;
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
    int pieceNum;
    @Column
    double price;
    @Column
    double amount;
    @Column
    String mainLIstId;
    @Column
    String selectType;

    /**
     * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
     */
    public StonePlateOutStoreTieList() {
    }

    /**
     * Reads a tie of the list detail. SELECT_TYPE is "1" when the whole tie went out and "0" when
     * single pieces of it did; QTY counts the pieces that went out. The keys the app sends when it
     * saves the list are required; the server's own ones (ids, prices, user and time) default.
     */
    public StonePlateOutStoreTieList(JSONObject obj) throws JSONException {
        tieListId = obj.optString("WMS_SL_OUTBOUND_TIE_ID", "");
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
        pieceNum = obj.getInt("QTY");
        price = obj.optDouble("PRICE", 0);
        amount = obj.optDouble("AMOUNT", 0);
        mainLIstId = obj.optString("OUTBOUND_ORDER_NO", "");
        selectType = obj.getString("SELECT_TYPE");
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

    public int getPieceNum() {
        return pieceNum;
    }

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public String getMainLIstId() {
        return mainLIstId;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getMaterielTypeValue() {
        return spiltResult(materielType);
    }

    /**
     * True when the whole tie went out, not single pieces of it.
     */
    public boolean isByTie() {
        return "1".equals(selectType);
    }

    @Override
    public boolean isSelectForTie() {
        return isByTie();
    }

    /**
     * The pieces of the tie on this list; with the pieces that went out, getPieceNum, the sums of
     * the out-store screen come out whole for both kinds of tie.
     */
    @Override
    public int getMaterielNum() {
        return pieceNum;
    }

    @Override
    public double getMaterielArea() {
        return area;
    }

    @Override
    public double getBlockWeight() {
        return weight;
    }

    @Override
    public double getBlockVolume() {
        return volume;
    }

    @Override
    public String getPlateDataStatus() {
        return materielStatus;
    }

    @Override
    public String getPlateDataType() {
        return getMaterielTypeValue();
    }

    @Override
    public String getPlateDataName() {
        return materielName;
    }

    @Override
    public double getPlateDataArea() {
        return area;
    }

    @Override
    public int getPlateDataPieceNum() {
        return pieceNum;
    }

    @Override
    public String getPlateDataTieId() {
        return getWithoutNullStr(userTieId, "未填写");
    }
}
