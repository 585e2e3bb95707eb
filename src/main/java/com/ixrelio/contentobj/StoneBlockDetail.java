/*
 * Holds one stone block inventory record, covering warehouse, owner, inbound, location, item,
 * counts, dimensions and audit fields. Each field is both an ActiveAndroid column and, through
 * @SerializedName, an upper-case JSON key. Records come from a server JSONObject (which also saves
 * the row), from a Parcel, from the long constructor, or from the empty constructor plus setters.
 * Getters feed the BlockDataProvider and MaterielItem views, and some of them swap missing values
 * for display text or pass coded fields through spiltResult. Identity rests on four fields shared
 * by equals and hashCode, and the Parcel write order and read order must stay identical.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.plate.BlockDataProvider;
import com.ixrelio.www.plate.MaterielItem;
import com.ixrelio.www.utils.TimeFormatUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "StoneBlockDetail")
public class StoneBlockDetail extends StoneModel implements Parcelable, BlockDataProvider, MaterielItem {
    /**
     * Integer key read from WMS_INV_STOR_BL_ID. It is one of the four fields that decide equals
     * and hashCode.
     */
    @Column
    @SerializedName("WMS_INV_STOR_BL_ID")
    private int bolckId;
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
    /**
     * The JSON constructor stores a JSON null here as the text "null", so getInStoreListId checks
     * for that text as well as for null.
     */
    @Column
    @SerializedName("INBOUND_NO")
    private String inStoreListId;
    @Column
    @SerializedName("INBOUND_DATE")
    private String inStoreDate;
    @Column
    @SerializedName("LOC_CODE")
    private String storageCode;
    /**
     * Stored raw, with the same "null" text handling as inStoreListId; getStorageName supplies the
     * fallback.
     */
    @Column
    @SerializedName("LOC_NAME")
    private String storageName;
    @Column
    @SerializedName("ITEM_CODE")
    private String materialCode;
    @Column
    @SerializedName("ITEM_NAME")
    private String materialName;
    /**
     * Holds the raw coded value; getMaterialTypeValue and the Materiel/BlockData type getters
     * return it through spiltResult.
     */
    @Column
    @SerializedName("ITEM_TYPE")
    private String materialType;
    @Column
    @SerializedName("ITEM_PRO")
    private String materialProperty;
    @Column
    @SerializedName("ITEM_STATUS")
    private String materialStatus;
    @Column
    @SerializedName("BLOCK_NO")
    private String systemBlockId;
    /**
     * Customer block number, used in identity and as the source of getBlockDataId.
     */
    @Column
    @SerializedName("CUST_BLOCK_NO")
    private String userBlockId;
    /**
     * Has no serialized name. The JSON constructor does not read it from a key but derives it from
     * lockNum and totalNum.
     */
    @Column
    private boolean isLock;
    /**
     * The QTY count. The JSON constructor compares it with lockNum to set isLock.
     */
    @Column
    @SerializedName("QTY")
    private int totalNum;
    @Column
    @SerializedName("LOCK_QTY")
    private int lockNum;
    @Column
    @SerializedName("USE_QTY")
    private int useNum;
    /**
     * The key "LENGHT" must match exactly what the server sends; the JSON constructor reads the
     * same key.
     */
    @Column
    @SerializedName("LENGHT")
    private double blockLength;
    @Column
    @SerializedName("WIDTH")
    private double blocklWidth;
    @Column
    @SerializedName("HEIGHT")
    private double blocklHeight;
    @Column
    @SerializedName("WEIGHT")
    private double blockWeight;
    @Column
    @SerializedName("VOLUME")
    private double blockVolume;
    @Column
    @SerializedName("COLOR")
    private String blockColor;
    @Column
    @SerializedName("LINE")
    private String blockLine;
    @Column
    @SerializedName("MINING")
    private String mining;
    @Column
    @SerializedName("CARGO_VALUE")
    private String gargoValue;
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
     * The REC value is kept as a String, and increaseVersion parses it as a decimal integer.
     */
    @Column
    @SerializedName("REC")
    private String version;
    @Column
    @SerializedName("URL")
    private String imgUrl;
    /**
     * WMS_INV_ITEM_BL_CODE, the fourth identity field alongside bolckId, officeCode and
     * userBlockId.
     */
    @Column
    @SerializedName("WMS_INV_ITEM_BL_CODE")
    private String mainListId;


    /**
     * Has no serialized name. The JSON constructor fills it from REMARK, and isProcessing tests
     * it.
     */
    @Column
    private String remark;

    /**
     * No constructor except the Parcel one sets this, so it starts at 0 and changes only through
     * setCheckNum. The Parcel carries it, but toString leaves it out.
     */
    @Column
    private int checkNum;

    /**
     * Combines the same four fields that equals compares, multiplying by 31 at each step and
     * counting null as 0, so equal records hash alike. Example: bolckId 5 with all three strings
     * null gives 36, then 1116, then 34596, then 1072476.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + bolckId;
        result = prime * result + ((mainListId == null) ? 0 : mainListId.hashCode());
        result = prime * result + ((officeCode == null) ? 0 : officeCode.hashCode());
        result = prime * result + ((userBlockId == null) ? 0 : userBlockId.hashCode());
        return result;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    /**
     * super.equals must accept obj first. After that the classes must match exactly, so a subclass
     * instance is never equal. Only bolckId, mainListId, officeCode and userBlockId are compared,
     * so records that differ only in counts, sizes or remark are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because this runs before getClass, a null obj reaches super.equals and not
        // obj.getClass().
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        StoneBlockDetail other = (StoneBlockDetail) obj;
        if (bolckId != other.bolckId)
            return false;
        if (mainListId == null) {
            if (other.mainListId != null)
                return false;
        } else if (!mainListId.equals(other.mainListId))
            return false;
        if (officeCode == null) {
            if (other.officeCode != null)
                return false;
        } else if (!officeCode.equals(other.officeCode))
            return false;
        if (userBlockId == null) {
            if (other.userBlockId != null)
                return false;
        } else if (!userBlockId.equals(other.userBlockId))
            return false;
        return true;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * Sets every field except checkNum, which stays 0. Unlike the JSON constructor, it neither
     * saves the row nor derives isLock, so the caller's isLock is kept even if it disagrees with
     * the counts.
     */
    public StoneBlockDetail(int bolckId, String storeCode, String storeName,
                            String ownerCode, String ownerName, String inStoreListId,
                            String inStoreDate, String storageCode, String storageName,
                            String materialCode, String materialName, String materialType,
                            String materialProperty, String materialStatus,
                            String systemBlockId, String userBlockId, boolean isLock,
                            int totalNum, int lockNum, int useNum, double blockLength,
                            double blocklWidth, double blocklHeight, double blockWeight,
                            double blockVolume, String blockColor, String blockLine,
                            String mining, String gargoValue, String officeCode,
                            String createUser, String createDate, String updateUser,
                            String updateDate, String version, String imgUrl, String mainListId,
                            String remark) {
        super();
        this.bolckId = bolckId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.ownerCode = ownerCode;
        this.ownerName = ownerName;
        this.inStoreListId = inStoreListId;
        this.inStoreDate = inStoreDate;
        this.storageCode = storageCode;
        this.storageName = storageName;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.materialType = materialType;
        this.materialProperty = materialProperty;
        this.materialStatus = materialStatus;
        this.systemBlockId = systemBlockId;
        this.userBlockId = userBlockId;
        this.isLock = isLock;
        this.totalNum = totalNum;
        this.lockNum = lockNum;
        this.useNum = useNum;
        this.blockLength = blockLength;
        this.blocklWidth = blocklWidth;
        this.blocklHeight = blocklHeight;
        this.blockWeight = blockWeight;
        this.blockVolume = blockVolume;
        this.blockColor = blockColor;
        this.blockLine = blockLine;
        this.mining = mining;
        this.gargoValue = gargoValue;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createDate = createDate;
        this.updateUser = updateUser;
        this.updateDate = updateDate;
        this.version = version;
        this.imgUrl = imgUrl;
        this.mainListId = mainListId;
        this.remark = remark;
    }


    /**
     * Lists every field except remark and checkNum.
     */
    @Override
    public String toString() {
        return "StoneBlockDetail [bolckId=" + bolckId + ", storeCode="
                + storeCode + ", storeName=" + storeName + ", ownerCode="
                + ownerCode + ", ownerName=" + ownerName + ", inStoreListId="
                + inStoreListId + ", inStoreDate=" + inStoreDate
                + ", storageCode=" + storageCode + ", storageName="
                + storageName + ", materialCode=" + materialCode
                + ", materialName=" + materialName + ", materialType="
                + materialType + ", materialProperty=" + materialProperty
                + ", materialStatus=" + materialStatus + ", systemBlockId="
                + systemBlockId + ", userBlockId=" + userBlockId + ","
                + " isLock=" + isLock + ", totalNum=" + totalNum +
                ", lockNum=" + lockNum +
                ", useNum=" + useNum +
                ", blockLength=" + blockLength
                + ", blocklWidth=" + blocklWidth + ", blocklHeight="
                + blocklHeight + ", blockWeight=" + blockWeight
                + ", blockVolume=" + blockVolume + ", blockColor=" + blockColor
                + ", blockLine=" + blockLine + ", mining=" + mining
                + ", gargoValue=" + gargoValue + ", officeCode=" + officeCode
                + ", createUser=" + createUser + ", createDate=" + createDate
                + ", updateUser=" + updateUser + ", updateDate=" + updateDate
                + ", version=" + version + ", imgUrl=" + imgUrl
                + ", mainListId=" + mainListId + "]";
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public int getBolckId() {
        return bolckId;
    }

    public void setBolckId(int bolckId) {
        this.bolckId = bolckId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Returns the literal "无" when the value is null or the text "null" that the JSON constructor
     * stores for a JSON null. This getter therefore never returns null.
     */
    public String getInStoreListId() {
        if (inStoreListId == null || inStoreListId.equals("null")) {
            return "无";
        }
        return inStoreListId;

    }

    public void setInStoreListId(String inStoreListId) {
        this.inStoreListId = inStoreListId;
    }

    /**
     * Returns the stored value reformatted by TimeFormatUtil with the pattern "yyyy-MM-dd". The
     * raw stored string is what writeToParcel writes.
     */
    public String getInStoreDate() {
        return TimeFormatUtil.formatTimestamp(inStoreDate, "yyyy-MM-dd");
    }

    public void setInStoreDate(String inStoreDate) {
        this.inStoreDate = inStoreDate;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }


    /**
     * Works the same way as getInStoreListId, but the fallback is "未填写".
     */
    public String getStorageName() {
        if (storageName == null || storageName.equals("null")) {
            return "未填写";
        }
        return storageName;

    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * Returns the raw coded value; getMaterialTypeValue gives the spiltResult form.
     */
    public String getMaterialType() {
        return materialType;
    }

    /**
     * Passes the raw materialType through spiltResult, so callers that display it should use this
     * and not getMaterialType.
     */
    public String getMaterialTypeValue() {
        return spiltResult(materialType);
    }

    public String getMaterialProperty() {
        return materialProperty;
    }

    public String getMaterialPropertyValue() {
        return spiltResult(materialProperty);
    }

    public void setMaterialProperty(String materialProperty) {
        this.materialProperty = materialProperty;
    }

    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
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

    public double getBlockLength() {
        return blockLength;
    }

    public void setBlockLength(double blockLength) {
        this.blockLength = blockLength;
    }

    public double getBlocklWidth() {
        return blocklWidth;
    }

    public void setBlocklWidth(double blocklWidth) {
        this.blocklWidth = blocklWidth;
    }

    public double getBlocklHeight() {
        return blocklHeight;
    }

    public void setBlocklHeight(double blocklHeight) {
        this.blocklHeight = blocklHeight;
    }

    /**
     * isTie and the MaterielItem tie, count and area methods below return constants, so a block
     * record never reports tie selection, pieces, a materiel count or an area.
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
        // Returns 0 whatever totalNum holds.
        return 0;
    }

    @Override
    public int getPieceNum() {
        return 0;
    }

    @Override
    public double getMaterielArea() {
        return 0;
    }

    /**
     * Satisfies the interface with the stored WEIGHT value.
     */
    @Override
    public double getBlockWeight() {
        return blockWeight;
    }

    public void setBlockWeight(double blockWeight) {
        this.blockWeight = blockWeight;
    }

    @Override
    public double getBlockVolume() {
        return blockVolume;
    }

    public void setBlockVolume(double blockVolume) {
        this.blockVolume = blockVolume;
    }

    public String getBlockColor() {
        return blockColor;
    }

    /**
     * Raw COLOR goes through spiltResult; getBlockColor stays raw.
     */
    public String getBlockColorValue() {
        return spiltResult(blockColor);
    }

    public void setBlockColor(String blockColor) {
        this.blockColor = blockColor;
    }

    public String getBlockLine() {
        return blockLine;
    }

    /**
     * Raw LINE goes through spiltResult; getBlockLine stays raw.
     */
    public String getBlockLineValue() {
        return spiltResult(blockLine);
    }

    public void setBlockLine(String blockLine) {
        this.blockLine = blockLine;
    }

    public String getMining() {
        return mining;
    }

    public void setMining(String mining) {
        this.mining = mining;
    }

    public String getGargoValue() {
        return gargoValue;

    }

    public void setGargoValue(String gargoValue) {
        this.gargoValue = gargoValue;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    public StoneBlockDetail() {
        super();
    }

    /**
     * Parses version as an integer, adds one and stores it back as text. Example: "7" becomes "8".
     * A null or non-numeric version throws NumberFormatException and leaves version unchanged.
     */
    public void increaseVersion() {
        this.version = (Integer.valueOf(version) + 1) + "";
    }

    /**
     * Runs this() first and then reads every column from json. Any missing key, or a value that is
     * not numeric for getInt or getDouble, throws JSONException before save is reached, so no row
     * is written.
     */
    public StoneBlockDetail(JSONObject json) throws JSONException {
        this();
        // getString turns a JSON null into the text "null", which is why several getters test for
        // that text.
        this.bolckId = json.getInt("WMS_INV_STOR_BL_ID");
        this.storeCode = json.getString("WH_CODE");
        this.storeName = json.getString("WH_NAME");
        this.ownerCode = json.getString("BP_CODE");
        this.ownerName = json.getString("BP_NAME");
        this.inStoreListId = json.getString("INBOUND_NO");
        this.inStoreDate = json.getString("INBOUND_DATE");
        this.storageCode = json.getString("LOC_CODE");
        this.storageName = json.getString("LOC_NAME");
        this.materialCode = json.getString("ITEM_CODE");
        this.materialName = json.getString("ITEM_NAME");
        this.materialType = json.getString("ITEM_TYPE");
        this.materialProperty = json.getString("ITEM_PRO");
        this.materialStatus = json.getString("ITEM_STATUS");
        this.systemBlockId = json.getString("BLOCK_NO");
        this.userBlockId = json.getString("CUST_BLOCK_NO");
        this.blockLength = json.getDouble("LENGHT");
        this.blocklWidth = json.getDouble("WIDTH");
        this.blocklHeight = json.getDouble("HEIGHT");
        this.totalNum = json.getInt("QTY");
        this.lockNum = json.getInt("LOCK_QTY");
        this.useNum = json.getInt("USE_QTY");
        this.blockWeight = json.getDouble("WEIGHT");
        this.blockVolume = json.getDouble("VOLUME");
        this.blockColor = json.getString("COLOR");
        this.blockLine = json.getString("LINE");
        this.mining = json.getString("MINING");
        this.gargoValue = json.getString("CARGO_VALUE");
        this.officeCode = json.getString("OFFICE_CODE");
        this.createUser = json.getString("CREATE_USER");
        this.createDate = json.getString("CREATE_TIME");
        this.updateUser = json.getString("UPDATE_USER");
        this.updateDate = json.getString("UPDATE_TIME");
        // Must come after QTY and LOCK_QTY are read. Examples: QTY 3 and LOCK_QTY 3 give true; 3
        // and 1 give false; 0 and 0 give true.
        this.isLock = lockNum == totalNum;
        this.version = json.getString("REC");
        this.mainListId = json.getString("WMS_INV_ITEM_BL_CODE");
        this.imgUrl = json.getString("URL");
        // REMARK is required here even though the field has no serialized name.
        this.remark = json.getString("REMARK");
        // Saves the row as a side effect of construction, so building a record from server JSON
        // also writes it to the database. checkNum is saved as 0.
        this.save();
    }

    /**
     * MaterielItem-style accessors over the same fields. getMaterielType and getMaterielTypeValue
     * both end in spiltResult(materialType), while getMaterielStatus returns the raw status.
     */
    public String getMaterielName() {
        return materialName;
    }

    public String getMaterielType() {
        return getMaterialTypeValue();
    }

    public String getMaterielTypeValue() {
        return spiltResult(materialType);
    }

    public String getMaterielStatus() {
        return getMaterialStatus();
    }

    /**
     * getLength, getWidth, getHeight and getVolume are plain aliases for the dimension fields.
     */
    public double getLength() {
        return blockLength;
    }

    public double getWidth() {
        return blocklWidth;
    }

    public double getHeight() {
        return blocklHeight;
    }

    public double getVolume() {
        return blockVolume;
    }

    /**
     * Unlike getUserBlockId, which returns the raw value, this passes userBlockId and the fallback
     * "未填写" to getWithoutNullStr.
     */
    @Override
    public String getBlockDataId() {
        return getWithoutNullStr(userBlockId,"未填写");
    }

    @Override
    public String getBlockDataName() {
        return materialName;
    }

    /**
     * Returns the spiltResult form of materialType, matching getMaterielType.
     */
    @Override
    public String getBlockDataType() {
        return getMaterielTypeValue();
    }

    /**
     * Returns the raw status with no fallback.
     */
    @Override
    public String getBlockDataStatus() {
        return materialStatus;
    }

    @Override
    public double getBlockDataLength() {
        return blockLength;
    }

    @Override
    public double getBlockDataWidth() {
        return blocklWidth;
    }

    @Override
    public double getBlockDataHeight() {
        return blocklHeight;
    }

    @Override
    public double getBlockDataVolume() {
        return blockVolume;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 39 fields in a fixed order that the Parcel constructor reads back. Any field
        // added or moved must change both methods at the same position, or every later value is
        // read into the wrong field.
        dest.writeInt(this.bolckId);
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.ownerCode);
        dest.writeString(this.ownerName);
        dest.writeString(this.inStoreListId);
        dest.writeString(this.inStoreDate);
        dest.writeString(this.storageCode);
        dest.writeString(this.storageName);
        dest.writeString(this.materialCode);
        dest.writeString(this.materialName);
        dest.writeString(this.materialType);
        dest.writeString(this.materialProperty);
        dest.writeString(this.materialStatus);
        dest.writeString(this.systemBlockId);
        dest.writeString(this.userBlockId);
        // A Parcel of this kind has no boolean writer here, so the flag goes out as one byte (1 or
        // 0) and is read back as nonzero-means-true.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.lockNum);
        dest.writeInt(this.useNum);
        dest.writeDouble(this.blockLength);
        dest.writeDouble(this.blocklWidth);
        dest.writeDouble(this.blocklHeight);
        dest.writeDouble(this.blockWeight);
        dest.writeDouble(this.blockVolume);
        dest.writeString(this.blockColor);
        dest.writeString(this.blockLine);
        dest.writeString(this.mining);
        dest.writeString(this.gargoValue);
        dest.writeString(this.officeCode);
        dest.writeString(this.createUser);
        dest.writeString(this.createDate);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateDate);
        dest.writeString(this.version);
        dest.writeString(this.imgUrl);
        dest.writeString(this.mainListId);
        dest.writeString(this.remark);
        // checkNum goes last, after remark, and the Parcel constructor reads it last.
        dest.writeInt(this.checkNum);
    }

    /**
     * Restores fields in exactly the order writeToParcel used. It does not call this() or save, so
     * unparceling never touches the database, and isLock comes from the parcel instead of being
     * recomputed.
     */
    protected StoneBlockDetail(Parcel in) {
        this.bolckId = in.readInt();
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.ownerCode = in.readString();
        this.ownerName = in.readString();
        this.inStoreListId = in.readString();
        this.inStoreDate = in.readString();
        this.storageCode = in.readString();
        this.storageName = in.readString();
        this.materialCode = in.readString();
        this.materialName = in.readString();
        this.materialType = in.readString();
        this.materialProperty = in.readString();
        this.materialStatus = in.readString();
        this.systemBlockId = in.readString();
        this.userBlockId = in.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.isLock = in.readByte() != 0;
        this.totalNum = in.readInt();
        this.lockNum = in.readInt();
        this.useNum = in.readInt();
        this.blockLength = in.readDouble();
        this.blocklWidth = in.readDouble();
        this.blocklHeight = in.readDouble();
        this.blockWeight = in.readDouble();
        this.blockVolume = in.readDouble();
        this.blockColor = in.readString();
        this.blockLine = in.readString();
        this.mining = in.readString();
        this.gargoValue = in.readString();
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createDate = in.readString();
        this.updateUser = in.readString();
        this.updateDate = in.readString();
        this.version = in.readString();
        this.imgUrl = in.readString();
        this.mainListId = in.readString();
        this.remark = in.readString();
        this.checkNum = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and arrays when a StoneBlockDetail is passed through
     * a Parcel, for example in an Intent extra.
     */
    public static final Creator<StoneBlockDetail> CREATOR = new Creator<StoneBlockDetail>() {
        @Override
        public StoneBlockDetail createFromParcel(Parcel source) {
            return new StoneBlockDetail(source);
        }

        @Override
        public StoneBlockDetail[] newArray(int size) {
            return new StoneBlockDetail[size];
        }
    };

    /**
     * True only when remark is exactly "加工中". A null or any other remark gives false.
     */
    public boolean isProcessing(){
        return remark!=null&&remark.equals("加工中");

    }
}
