package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Temporary plate piece of an in-store list being edited: found by its own code ("temporaryCode=?")
 * and removed with its tie through parentCode, the tie item's temporary code ("parentCode=?").
 */
@Table(name = "StonePlatePieceTemporaryInStoreItem")
public class StonePlatePieceTemporaryInStoreItem extends StoneModel {
    @Column
    String temporaryId;
    @Column
    String temporaryCode;
    @Column
    String parentCode;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielProperty;
    @Column
    String userTieId;
    @Column
    String userPieceId;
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
    String url;
    @Column
    double price;
    @Column
    double amount;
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

    public StonePlatePieceTemporaryInStoreItem() {
    }

    public StonePlatePieceTemporaryInStoreItem(String temporaryId, String temporaryCode, String parentCode, String materielCode, String materielName, String materielProperty, String userTieId, String userPieceId, String materielType, String materielStatus, String storageCode, String storageName, double length, double width, double height, double weight, double volume, double area, double deductionLength, double deductionWidth, String color, String line, String mining, String cargoValue, String url, double price, double amount, String blockId, double deductionLength2, double deductionWidth2, double deductionLength3, double deductionWidth3) {
        this.temporaryId = temporaryId;
        this.temporaryCode = temporaryCode;
        this.parentCode = parentCode;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
        this.userTieId = userTieId;
        this.userPieceId = userPieceId;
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
        this.url = url;
        this.price = price;
        this.amount = amount;
        this.blockId = blockId;
        this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public String getTemporaryCode() {
        return temporaryCode;
    }

    public String getParentCode() {
        return parentCode;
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

    public String getUserTieId() {
        return userTieId;
    }

    public void setUserTieId(String userTieId) {
        this.userTieId = userTieId;
    }

    public String getUserPieceId() {
        return userPieceId;
    }

    public void setUserPieceId(String userPieceId) {
        this.userPieceId = userPieceId;
    }

    public String getMaterielType() {
        return materielType;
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

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getDeductionLength() {
        return deductionLength;
    }

    public void setDeductionLength(double deductionLength) {
        this.deductionLength = deductionLength;
    }

    public double getDeductionWidth() {
        return deductionWidth;
    }

    public void setDeductionWidth(double deductionWidth) {
        this.deductionWidth = deductionWidth;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLine() {
        return line;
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
}
