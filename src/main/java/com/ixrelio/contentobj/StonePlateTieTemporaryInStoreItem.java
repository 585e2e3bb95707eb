/*
 * Holds one temporary inbound item as an ActiveAndroid row of the
 * StonePlateTieTemporaryInStoreItem table, with material codes, descriptive texts, dimensions,
 * three pairs of deductions, pricing and a block reference. The rest of the app reads it through
 * PieceMeasure and PlateData, whose methods here return the stored area, piece count, weight and
 * volume without computing them. Several text fields pass through the spiltResult or
 * getWithoutNullStr helpers from its supertypes before they are returned. isTie and isTemPorary
 * always report true.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.PieceMeasure;
import com.ixrelio.www.plate.PlateData;

@Table(name = "StonePlateTieTemporaryInStoreItem")
public class StonePlateTieTemporaryInStoreItem extends StoneModel implements PieceMeasure, PlateData {

    @Column
    String temporaryId;

    @Column
    String temporaryCode;

    @Column
    String materielCode;

    @Column
    String materielName;

    @Column
    String materielProperty;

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
     * length, width and height are stored as given. area and volume are separate columns and are
     * never derived from them in this class.
     */
    @Column
    double length;

    @Column
    double width;

    @Column
    double height;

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
    String mining;

    /**
     * Each deduction pair, including the second and third below, is stored and returned unchanged;
     * nothing in this class subtracts it from length, width or area.
     */
    @Column
    double deductionLength;

    @Column
    double deductionWidth;

    /**
     * Held as a String, while price and amount are doubles.
     */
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

    /**
     * ActiveAndroid uses this no-argument constructor to instantiate rows it loads.
     */
    public StonePlateTieTemporaryInStoreItem() {
    }

    /**
     * Positional arguments follow the field declaration order, so with this many Strings and
     * doubles in a row, a swapped argument still compiles.
     */
    public StonePlateTieTemporaryInStoreItem(String temporaryId, String temporaryCode, String materielCode, String materielName, String materielProperty, String userTieId, String materielType, String materielStatus, String storageCode, String storageName, double length, double width, double height, int pieceNum, double weight, double volume, double area, String color, String line, String mining, double deductionLength, double deductionWidth, String cargoValue, String url, double price, double amount, String blockId, double deductionLength2, double deductionWidth2, double deductionLength3, double deductionWidth3) {
        this.temporaryId = temporaryId;
        this.temporaryCode = temporaryCode;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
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
        this.url = url;
        this.price = price;
        this.amount = amount;
        this.blockId = blockId;
        this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;
    }

    /**
     * Always true, whatever the field values are.
     */
    public boolean isTemPorary() {
        return true;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    public String getTemporaryCode() {
        return temporaryCode;
    }

    public void setTemporaryCode(String temporaryCode) {
        this.temporaryCode = temporaryCode;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielProperty() {
        return materielProperty;
    }
    /**
     * Returns materielProperty after spiltResult, while getMaterielProperty returns the raw field.
     */
    public String getMaterielPropertyValue(){
        return spiltResult(materielProperty);
    }

    public void setMaterielProperty(String materielProperty) {
        this.materielProperty = materielProperty;
    }

    public String getUserTieId() {
        return userTieId;
    }

    public void setUserTieId(String userTieId) {
        this.userTieId = userTieId;
    }

    /**
     * getMaterielType, getPlateDataType and this method all return the same processed value.
     */
    public String getMaterielTypeValue() {
        return spiltResult(materielType);
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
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

    @Override
    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    @Override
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

    public void setPieceNum(int pieceNum) {
        this.pieceNum = pieceNum;
    }


    @Override
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public String getColor() {
        return color;
    }
    public String getColorValue() {
        return spiltResult(color);
    }

    public void setColor(String color) {
        this.color = color;
    }


    public String getLine() {
        return line;
    }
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

    @Override
    public boolean isTie() {
        return true;
    }

    /**
     * Maps the literal text "null" to an empty string, and does the same when blockId itself is
     * null.
     */
    public String getBlockId() {
        return ((blockId == null || blockId.equals("null")) ? "" : blockId);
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

    public String getMaterielName() {
        return materielName;
    }

    /**
     * Returns the processed value, not the field, so no getter here exposes the raw materielType.
     */
    public String getMaterielType() {
        return getMaterielTypeValue();
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    @Override
    public double getArea() {
        return area;
    }

    @Override
    public int getPieceNum() {
        return pieceNum;
    }

    /**
     * Returns materielName unprocessed, unlike getPlateDataType, which goes through spiltResult.
     */
    @Override
    public String getPlateDataName() {
        return materielName;
    }

    @Override
    public String getPlateDataType() {
        return getMaterielTypeValue();
    }

    /**
     * Hands userTieId and a fixed placeholder text to getWithoutNullStr, whereas getUserTieId
     * returns the field unchanged.
     */
    @Override
    public String getPlateDataTieId() {
        return getWithoutNullStr(userTieId,"未填写");
    }

    /**
     * Returns the raw materielStatus, the same value as getMaterielStatus.
     */
    @Override
    public String getPlateDataStatus() {
        return materielStatus;
    }

    /**
     * Reads the same field as getArea, and getPlateDataPieceNum reads the same field as
     * getPieceNum, so the PieceMeasure and PlateData views of this item always agree.
     */
    @Override
    public double getPlateDataArea() {
        return area;
    }

    @Override
    public int getPlateDataPieceNum() {
        return pieceNum;
    }
}
