/*
 * Describes one line of a temporary inbound stock entry for a stone block, kept in the
 * StoneBlockTemporaryInStoreItem table by ActiveAndroid, passed between Android components as a
 * Parcelable, and exposed through BlockDataProvider and PieceMeasure. Fields are set either by the
 * full constructor or by the setters after the empty constructor; no Gson key mapping is declared.
 * The block-data methods read the same fields as the plain getters, with the type always passed
 * through spiltResult. writeToParcel and the Parcel constructor share one field order, and
 * StoneBlockTemporaryInStoreItemCreator calls that constructor through CREATOR.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.BlockDataProvider;
import com.ixrelio.www.plate.PieceMeasure;

/**
 *  入库单的详细信息
 */
@Table(name = "StoneBlockTemporaryInStoreItem")
public class StoneBlockTemporaryInStoreItem extends StoneModel implements Parcelable,BlockDataProvider, PieceMeasure {

    public static final Parcelable.Creator<StoneBlockTemporaryInStoreItem> CREATOR = new StoneBlockTemporaryInStoreItemCreator();

    /**
     * Fields are package-private, so code in this package can reach them directly; ActiveAndroid
     * maps each Column field to a column named after it.
     */
    @Column
    String temporaryId;
    @Column
    String materielCode;
    @Column
    String materielName;
    @Column
    String materielProperty;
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
    String url;
    @Column
    double price;
    @Column
    double amount;
    /**
     * temporaryCode is set by the full constructor and is written to and read from the Parcel,
     * so it survives a parcel round trip.
     */
    @Column
    String temporaryCode;

    /**
     * Empty constructor that ActiveAndroid needs to load rows; callers that use it fill the fields
     * through the setters.
     */
    public StoneBlockTemporaryInStoreItem(){

    }

    /**
     * Builds the size label with the multiplication sign and a millimetre suffix, so length 1200,
     * width 800 and height 600 give "1200.0×800.0×600.0(mm)".
     */
    public String getFormatString(){
        return  length + "×" + width + "×" + height +"(mm)";
    }

    /**
     * Takes every persisted field. temporaryCode is the second parameter here but is stored last
     * in the parcel, so the parameter order and the parcel order must not be assumed to match.
     */
    public StoneBlockTemporaryInStoreItem(String temporaryId, String temporaryCode, String materielCode,
                                          String materielName, String materielProperty, String userBlockId, String materielType,
                                          String materielStatus, String storageCode, String storageName, double length, double width,
                                          double height, int totalNum, double weight, double volume, String color, String line,
                                          String mining, String cargoValue, String url, double price, double amount) {
        this.temporaryId = temporaryId;
        this.temporaryCode = temporaryCode;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielProperty = materielProperty;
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
        this.url = url;
        this.price = price;
        this.amount = amount;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public String getTemporaryCode() {
        return temporaryCode;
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

    public String getUserBlockId() {
        return userBlockId;
    }

    public void setUserBlockId(String userBlockId) {
        this.userBlockId = userBlockId;
    }

    /**
     * Returns spiltResult of the raw type; no getter here returns the raw materielType, because
     * getMaterielType also delegates to this method.
     */
    public String getMaterielTypeValue(){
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

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * For PieceMeasure, the piece count, area and tie state are the constants 0, 0 and false,
     * while weight and volume come from stored fields.
     */
    @Override
    public int getPieceNum() {
        return 0;
    }

    @Override
    public double getArea() {
        return 0;
    }

    @Override
    public boolean isTie() {
        return false;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setVolume(double volume) {
        this.volume = volume;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format shared with the Parcel constructor: nine strings, three
     * doubles, one int, two doubles, five strings, two doubles, then temporaryCode.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(temporaryId);
        parcel.writeString(materielCode);
        parcel.writeString(materielName);
        parcel.writeString(materielProperty);
        parcel.writeString(userBlockId);
        parcel.writeString(materielType);
        parcel.writeString(materielStatus);
        parcel.writeString(storageCode);
        parcel.writeString(storageName);
        parcel.writeDouble(length);
        parcel.writeDouble(width);
        parcel.writeDouble(height);
        parcel.writeInt(totalNum);
        parcel.writeDouble(weight);
        parcel.writeDouble(volume);
        parcel.writeString(color);
        parcel.writeString(line);
        parcel.writeString(mining);
        parcel.writeString(cargoValue);
        parcel.writeString(url);
        parcel.writeDouble(price);
        parcel.writeDouble(amount);
        parcel.writeString(temporaryCode);
    }

    /**
     * Reads the fields in writeToParcel's order; temporaryCode is restored last.
     */
    StoneBlockTemporaryInStoreItem(Parcel parcel){
        temporaryId = parcel.readString();
        materielCode = parcel.readString();
        materielName = parcel.readString();
        materielProperty = parcel.readString();
        userBlockId = parcel.readString();
        materielType = parcel.readString();
        materielStatus = parcel.readString();
        storageCode = parcel.readString();
        storageName = parcel.readString();
        length = parcel.readDouble();
        width = parcel.readDouble();
        height = parcel.readDouble();
        totalNum = parcel.readInt();
        weight = parcel.readDouble();
        volume = parcel.readDouble();
        color = parcel.readString();
        line = parcel.readString();
        mining = parcel.readString();
        cargoValue = parcel.readString();
        url = parcel.readString();
        price = parcel.readDouble();
        amount = parcel.readDouble();
        temporaryCode = parcel.readString();
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    public String getMaterielName() {
        return materielName;
    }

    /**
     * Despite its name, returns the spiltResult-converted type, the same value as
     * getMaterielTypeValue and getBlockDataType.
     */
    public String getMaterielType() {
        return getMaterielTypeValue();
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

    @Override
    public double getVolume() {
        return volume;
    }

    /**
     * The BlockDataProvider methods pass the stored name, status, dimensions and volume through
     * unchanged.
     */
    @Override
    public String getBlockDataName() {
        return materielName;
    }

    @Override
    public String getBlockDataType() {
        return getMaterielTypeValue();
    }

    @Override
    public String getBlockDataStatus() { return materielStatus;
    }

    /**
     * Passes userBlockId and the text "未填写" to getWithoutNullStr, inherited from StoneModel, as
     * the value and its fallback.
     */
    @Override
    public String getBlockDataId() {
        return getWithoutNullStr(userBlockId,"未填写");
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
}
