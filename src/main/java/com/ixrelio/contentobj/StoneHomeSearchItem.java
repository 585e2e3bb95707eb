/*
 * Holds home-screen search results as local rows, each a stock record joining a store, a storage
 * place and a material with its sizes, counts and audit fields. Callers build one through the long
 * constructor and call add, which saves it only when no stored row already has the same listId and
 * type, so a repeated result is kept once. isBlock and isPlate tell the two kinds apart by the
 * type code, and the remaining getters read single fields back.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "StoneHomeSearchItem")
public class StoneHomeSearchItem extends StoneModel {

    @Column
    String storeCode;
    @Column
    String storeName;
    @Column
    String listId;
    @Column
    String ownerCode;
    @Column
    String ownerName;
    @Column
    String inStoreListId;
    @Column
    String inStoreTime;
    @Column
    String storageCode;
    @Column
    String storageName;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielType;
    @Column
    String materielProperty;
    @Column
    String materielStatus;
    @Column
    String systemCode;
    @Column
    String userCode;
    @Column
    double materielLength;
    @Column
    double materielWidth;
    @Column
    double materielHeight;
    @Column
    int totalNum;
    @Column
    int lockNum;
    @Column
    int userNum;
    @Column
    double materielWeight;
    @Column
    double materielVolume;
    @Column
    double materielArea;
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
    String gargoValu;
    @Column
    String officeCode;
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
    String parentId;
    /**
     * Holds the kind code checked by isBlock ("0") and isPlate ("1"); it is also half of the
     * duplicate key used in add.
     */
    @Column
    String type;

    /**
     * Assigns every column from its argument in one step. listId comes first here, before
     * storeCode, unlike the field order, so callers must pass arguments in this parameter order.
     */
    public StoneHomeSearchItem(String listId, String storeCode,
                               String storeName, String ownerCode, String ownerName,
                               String inStoreListId, String inStoreTime, String storageCode,
                               String storageName, String materielCode, String materielName,
                               String materielType, String materielProperty, String materielStatus,
                               String systemCode, String userCode, double materielLength, double materielWidth,
                               double materielHeight, int totalNum, int lockNum, int userNum,
                               double materielWeight, double materielVolume, double materielArea,
                               double deductionLength, double deductionWidth, String color, String line,
                               String mining, String gargoValu, String officeCode, String createUser,
                               String createDate, String updateUser, String updateDate,
                               String version, String url, String parentId, String type) {

        super();
        this.listId = listId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.ownerCode = ownerCode;
        this.ownerName = ownerName;
        this.inStoreListId = inStoreListId;
        this.inStoreTime = inStoreTime;
        this.storageCode = storageCode;
        this.storageName = storageName;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielType = materielType;
        this.materielProperty = materielProperty;
        this.materielStatus = materielStatus;
        this.systemCode = systemCode;
        this.userCode = userCode;
        this.materielLength = materielLength;
        this.materielWidth = materielWidth;
        this.materielHeight = materielHeight;
        this.totalNum = totalNum;
        this.lockNum = lockNum;
        this.userNum = userNum;
        this.materielWeight = materielWeight;
        this.materielVolume = materielVolume;
        this.materielArea = materielArea;
        this.deductionLength = deductionLength;
        this.deductionWidth = deductionWidth;
        this.color = color;
        this.line = line;
        this.mining = mining;
        this.gargoValu = gargoValu;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
        this.url = url;
        this.parentId = parentId;
        this.type = type;
    }

    /**
     * Leaves every field null or zero, so isBlock, isPlate and add should not be relied on until
     * type and listId are set.
     */
    public StoneHomeSearchItem() {

    }

    /**
     * Throws NullPointerException when type is null, because equals is called on the field. Any
     * code other than "0" or "1" makes both this and isPlate false.
     */
    public boolean isBlock() {
        return type.equals("0");
    }

    public boolean isPlate() {
        return type.equals("1");
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The duplicate check uses listId and type together. An item with listId "A" and type "0" is
     * saved even if an "A"/"1" row exists, but a second "A"/"0" is dropped without saving or
     * updating the stored row.
     */
    public void add() {
        List<StoneHomeSearchItem> items = new Select().from(StoneHomeSearchItem.class)
                .where("listId = ? and type = ?", listId, type)
                .execute();
        // have is only a 0/1 flag for whether the query matched any row; how many rows matched
        // does not matter.
        int have = items.size() > 0 ? 1 : 0;
        if (have == 0) {
            this.save();
        }
    }

    public String getUrl() {
        return url;
    }

    public String getMaterielName() {
        return materielName;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public String getStorageName() {
        return storageName;
    }

}
