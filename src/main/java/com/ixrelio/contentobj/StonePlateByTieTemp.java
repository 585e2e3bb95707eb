/*
 * Holds one stone-plate inventory record. Gson fills it from JSON through the SerializedName keys,
 * ActiveAndroid stores it as a row in a local table, and Android passes it between components as a
 * Parcel. A few columns have no JSON key and carry local selection and lock state: createDate,
 * mainListId, isLock, pieceNum and the two selection flags. The Parcel constructor and
 * writeToParcel move the fields in one fixed order, so the two must always change together. The
 * PlateData methods near the end use isSelectForTie to choose between the record's whole count and
 * area and only the pieceNum share of it.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.plate.MaterielItem;
import com.ixrelio.www.plate.PlateData;

import java.io.Serializable;

/**
 * ActiveAndroid names each Column after its field unless a name is given. The SerializedName keys
 * therefore shape only the JSON mapping, and renaming a field changes the table schema but not the
 * JSON key it reads.
 */
@Table(name = "StonePlateByTieTemp")
public class StonePlateByTieTemp extends StoneModel implements Parcelable, MaterielItem, PlateData, Serializable {
	/**
	 * The two annotations are independent. Gson fills this field from the quoted JSON key, and
	 * ActiveAndroid persists it under the field's own name.
	 */
	@Column @SerializedName("WMS_INV_STOR_SL_TIE_ID")
    String plateByTieId;
	@Column @SerializedName("WH_CODE")
    String storeCode;
	@Column @SerializedName("WH_NAME")
    String storeName;
	@Column @SerializedName("BP_CODE")
    String ownerCode;
	@Column @SerializedName("BP_NAME")
    String ownerName;
	@Column @SerializedName("INBOUND_NO")
    String inStoreListId;
	/**
	 * Kept as received. getInStoreTime returns it passed through the superclass helper formate,
	 * while toString and the Parcel use this raw value.
	 */
	@Column @SerializedName("INBOUND_DATE")
    String inStoreTime;
	@Column @SerializedName("LOC_CODE")
    String storageCode;
	@Column @SerializedName("LOC_NAME")
    String storageName;
	@Column @SerializedName("ITEM_CODE")
    String materielCode;
	@Column @SerializedName("ITEM_NAME")
    String materielName;
	/**
	 * Stored raw. Both getMaterielType and getMaterielTypeValue return it passed through
	 * spiltResult, so no getter hands back this exact string.
	 */
	@Column @SerializedName("ITEM_TYPE")
    String materielType;
	@Column @SerializedName("ITEM_PRO")
    String materielProperty;
	@Column @SerializedName("ITEM_STATUS")
    String materielStatus;
	@Column @SerializedName("TIE_NO")
    String systemTieId;
	@Column @SerializedName("CUST_TIE_NO")
    String userTieId;
	/**
	 * Exposed through the overriding getLength rather than a getMaterielLength getter. Its setter
	 * is still setMaterielLength.
	 */
	@Column @SerializedName("LENGHT")
    double materielLength;
	@Column @SerializedName("WIDTH")
    double materielWidth;
	@Column @SerializedName("HEIGHT")
    double materielHeight;
	/**
	 * Total piece count of the record. getPlateDataArea divides materielArea by it when the record
	 * is not selected as a whole tie.
	 */
	@Column @SerializedName("QTY")
    int materielNum;
	@Column @SerializedName("LOCK_QTY")
    int materiellockNum;

	@Column @SerializedName("USE_QTY")
    int materielUserNum;
	@Column @SerializedName("WEIGHT")
    double materielWeight;
	@Column @SerializedName("VOLUME")
    double materielVolume;
	@Column @SerializedName("AREA")
    double materielArea;
	@Column @SerializedName("DEDUCTION_LENGHT")
    double deductionLength;
	@Column @SerializedName("DEDUCTION_WIDTH")
    double deductionWidth;
	@Column @SerializedName("COLOR")
    String color;
	@Column @SerializedName("LINE")
    String line;
	@Column @SerializedName("MINING")
    String mining;
	@Column @SerializedName("CARGO_VALUE")
    String gargoValu;
	@Column @SerializedName("OFFICE_CODE")
    String officeCode;
	@Column @SerializedName("CREATE_USER")
    String createUser;
	/**
	 * No SerializedName here. With Gson's default naming, only a JSON key spelled exactly
	 * createDate fills this field.
	 */
	@Column
    String createDate;
	@Column @SerializedName("UPDATE_USER")
    String updateUser;
	@Column @SerializedName("UPDATE_TIME")
    String updateDate;
	@Column @SerializedName("REC")
    String version;
	@Column @SerializedName("URL")
    String url;
	/**
	 * Also lacks a JSON key, so it is set locally through the constructor or setMainListId rather
	 * than by Gson under a server key.
	 */
	@Column
    String mainListId;

    /** Lock state: one of ALL_LOCK, ALL_UNLOCK, PART_LOCK. */
    @Column
    int isLock;

    /**
     * ALL_LOCK equals 0, the default int value. A record whose lock state was never set therefore
     * reports isAllLock() as true, not isUnLock().
     */
    public static final int ALL_LOCK = 0, ALL_UNLOCK = 1, PART_LOCK = 2;
    /**
     * Number of pieces taken from this record when it is not selected as a whole tie. It scales
     * the area in getPlateDataArea and replaces materielNum in getPlateDataPieceNum.
     */
    @Column
    int pieceNum;
    /**
     * Chooses the branch in getPlateDataArea and getPlateDataPieceNum. When true, the full
     * materielArea and materielNum are reported and pieceNum is ignored.
     */
    @Column
    boolean isSelectForTie;
    @Column
    boolean isSelectForPiece;

    /**
     * Read through getBlockId, which swaps the literal text "null" for a fixed label. equals and
     * hashCode also go through that getter.
     */
    @Column @SerializedName("CUST_BLOCK_NO")
    String blockId;
    /**
     * The second and third deduction pairs are written and read as the last four values of the
     * Parcel. New fields must be added there on both sides together.
     */
    @Column @SerializedName("DEDUCTION_LENGHT_ND")
    double deductionLength2;
    @Column @SerializedName("DEDUCTION_WIDTH_ND")
    double deductionWidth2;
    @Column @SerializedName("DEDUCTION_LENGHT_RD")
    double deductionLength3;
    @Column @SerializedName("DEDUCTION_WIDTH_RD")
    double deductionWidth3;

    /**
     * ActiveAndroid builds rows through a no-argument constructor, and Gson uses one when it
     * exists. Every field starts at its Java default: null strings, zero numbers, both flags false
     * and isLock equal to ALL_LOCK.
     */
    public StonePlateByTieTemp() {
        super();
    }

    /**
     * Returns the raw count, even when isSelectForTie makes getPlateDataPieceNum report
     * materielNum instead.
     */
    @Override
    public int getPieceNum() {
        return pieceNum;
    }

    public void setPieceNum(int pieceNum) {
        this.pieceNum = pieceNum;
    }

    /**
     * A Parcel carries no field names, only a sequence of values. This constructor must read in
     * exactly the order writeToParcel writes, or every later value lands in the wrong field. Only
     * this class's fields are read, so nothing held by StoneModel is restored from the Parcel.
     */
    public StonePlateByTieTemp(Parcel in) {
        plateByTieId = in.readString();
        storeCode = in.readString();
        storeName = in.readString();
        ownerCode = in.readString();
        ownerName = in.readString();
        inStoreListId = in.readString();
        inStoreTime = in.readString();
        storageCode = in.readString();
        storageName = in.readString();
        materielCode = in.readString();
        materielName = in.readString();
        materielType = in.readString();
        materielProperty = in.readString();
        materielStatus = in.readString();
        systemTieId = in.readString();
        userTieId = in.readString();
        materielLength = in.readDouble();
        materielWidth = in.readDouble();
        materielHeight = in.readDouble();
        materielNum = in.readInt();
        materiellockNum = in.readInt();
        materielUserNum = in.readInt();
        materielWeight = in.readDouble();
        materielVolume = in.readDouble();
        materielArea = in.readDouble();
        deductionLength = in.readDouble();
        deductionWidth = in.readDouble();
        color = in.readString();
        line = in.readString();
        mining = in.readString();
        gargoValu = in.readString();
        officeCode = in.readString();
        createUser = in.readString();
        createDate = in.readString();
        updateUser = in.readString();
        updateDate = in.readString();
        version = in.readString();
        url = in.readString();
        mainListId = in.readString();
        isLock = in.readInt();
        pieceNum = in.readInt();
        // A boolean arrives as one byte, and any nonzero byte reads as true. writeToParcel only
        // ever writes 1 or 0.
        isSelectForTie = in.readByte() != 0;
        isSelectForPiece = in.readByte() != 0;
        blockId = in.readString();
        deductionLength2 = in.readDouble();
        deductionWidth2 = in.readDouble();
        deductionLength3 = in.readDouble();
        deductionWidth3 = in.readDouble();
    }

    /**
     * Mirrors the Parcel constructor value for value. Strings may be null, because
     * Parcel.writeString accepts null and readString returns it, so null fields round-trip
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plateByTieId);
        dest.writeString(storeCode);
        dest.writeString(storeName);
        dest.writeString(ownerCode);
        dest.writeString(ownerName);
        dest.writeString(inStoreListId);
        dest.writeString(inStoreTime);
        dest.writeString(storageCode);
        dest.writeString(storageName);
        dest.writeString(materielCode);
        dest.writeString(materielName);
        dest.writeString(materielType);
        dest.writeString(materielProperty);
        dest.writeString(materielStatus);
        dest.writeString(systemTieId);
        dest.writeString(userTieId);
        dest.writeDouble(materielLength);
        dest.writeDouble(materielWidth);
        dest.writeDouble(materielHeight);
        dest.writeInt(materielNum);
        dest.writeInt(materiellockNum);
        dest.writeInt(materielUserNum);
        dest.writeDouble(materielWeight);
        dest.writeDouble(materielVolume);
        dest.writeDouble(materielArea);
        dest.writeDouble(deductionLength);
        dest.writeDouble(deductionWidth);
        dest.writeString(color);
        dest.writeString(line);
        dest.writeString(mining);
        dest.writeString(gargoValu);
        dest.writeString(officeCode);
        dest.writeString(createUser);
        dest.writeString(createDate);
        dest.writeString(updateUser);
        dest.writeString(updateDate);
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(mainListId);
        // Written as a plain int. Any value, including one outside the three lock constants, is
        // restored exactly as it was.
        dest.writeInt(isLock);
        dest.writeInt(pieceNum);
        // Parcel has no boolean writer at this level, so each flag is encoded as the byte 1 or 0.
        dest.writeByte((byte) (isSelectForTie ? 1 : 0));
        dest.writeByte((byte) (isSelectForPiece ? 1 : 0));
        dest.writeString(blockId);
        dest.writeDouble(deductionLength2);
        dest.writeDouble(deductionWidth2);
        dest.writeDouble(deductionLength3);
        dest.writeDouble(deductionWidth3);
    }

    /**
     * Returns true only when the other object is an instance of this class, StoneModel's equals
     * agrees, and every field listed below matches. Fields are read through their getters, so
     * transformed values are compared: inStoreTime after formate, materielType after spiltResult,
     * and blockId after the "null" swap.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits here, before the superclass check and the long field
        // comparison.
        if (this == o)
            return true;

        // instanceof also admits subclasses, and null fails this test, so equals(null) falls
        // through to false.
        if (o instanceof StonePlateByTieTemp) {
            // The superclass gets a veto first. Equal field values alone are not enough when
            // StoneModel's equals returns false.
            if (!super.equals(o))
                return false;
            StonePlateByTieTemp that = (StonePlateByTieTemp) o;
            // Doubles use Double.compare, which treats NaN as equal to NaN and 0.0 as different
            // from -0.0. This matches the doubleToLongBits hashing below. Each String check counts
            // two nulls as equal. Because getBlockId is used, a raw blockId of "null" and one
            // holding the fixed label compare equal.
            return Double.compare(that.getLength(), getLength()) == 0 && Double.compare(that.getWidth(), getWidth()) == 0
                    && Double.compare(that.getMaterielHeight(), getMaterielHeight()) == 0
                    && getMaterielNum() == that.getMaterielNum() && getMateriellockNum() == that.getMateriellockNum()
                    && getMaterielUserNum() == that.getMaterielUserNum()
                    && Double.compare(that.getMaterielWeight(), getMaterielWeight()) == 0
                    && Double.compare(that.getMaterielVolume(), getMaterielVolume()) == 0
                    && Double.compare(that.getMaterielArea(), getMaterielArea()) == 0
                    && Double.compare(that.getDeductionLength(), getDeductionLength()) == 0
                    && Double.compare(that.getDeductionWidth(), getDeductionWidth()) == 0 && isLock == that.isLock
                    && getPieceNum() == that.getPieceNum() && isSelectForTie() == that.isSelectForTie()
                    && isSelectForPiece() == that.isSelectForPiece()
                    && Double.compare(that.getDeductionLength2(), getDeductionLength2()) == 0
                    && Double.compare(that.getDeductionWidth2(), getDeductionWidth2()) == 0
                    && Double.compare(that.getDeductionLength3(), getDeductionLength3()) == 0
                    && Double.compare(that.getDeductionWidth3(), getDeductionWidth3()) == 0
                    && (getPlateByTieId() != null ? getPlateByTieId().equals(that.getPlateByTieId()) : that.getPlateByTieId() == null)
                    && (getStoreCode() != null ? getStoreCode().equals(that.getStoreCode()) : that.getStoreCode() == null)
                    && (getStoreName() != null ? getStoreName().equals(that.getStoreName()) : that.getStoreName() == null)
                    && (getOwnerCode() != null ? getOwnerCode().equals(that.getOwnerCode()) : that.getOwnerCode() == null)
                    && (getOwnerName() != null ? getOwnerName().equals(that.getOwnerName()) : that.getOwnerName() == null)
                    && (getInStoreListId() != null ? getInStoreListId().equals(that.getInStoreListId()) : that.getInStoreListId() == null)
                    && (getInStoreTime() != null ? getInStoreTime().equals(that.getInStoreTime()) : that.getInStoreTime() == null)
                    && (getStorageCode() != null ? getStorageCode().equals(that.getStorageCode()) : that.getStorageCode() == null)
                    && (getStorageName() != null ? getStorageName().equals(that.getStorageName()) : that.getStorageName() == null)
                    && (getMaterielCode() != null ? getMaterielCode().equals(that.getMaterielCode()) : that.getMaterielCode() == null)
                    && (getMaterielName() != null ? getMaterielName().equals(that.getMaterielName()) : that.getMaterielName() == null)
                    && (getMaterielType() != null ? getMaterielType().equals(that.getMaterielType()) : that.getMaterielType() == null)
                    && (getMaterielProperty() != null ? getMaterielProperty().equals(that.getMaterielProperty()) : that.getMaterielProperty() == null)
                    && (getMaterielStatus() != null ? getMaterielStatus().equals(that.getMaterielStatus()) : that.getMaterielStatus() == null)
                    && (getSystemTieId() != null ? getSystemTieId().equals(that.getSystemTieId()) : that.getSystemTieId() == null)
                    && (getUserTieId() != null ? getUserTieId().equals(that.getUserTieId()) : that.getUserTieId() == null)
                    && (getColor() != null ? getColor().equals(that.getColor()) : that.getColor() == null)
                    && (getLine() != null ? getLine().equals(that.getLine()) : that.getLine() == null)
                    && (getMining() != null ? getMining().equals(that.getMining()) : that.getMining() == null)
                    && (getGargoValu() != null ? getGargoValu().equals(that.getGargoValu()) : that.getGargoValu() == null)
                    && (getOfficeCode() != null ? getOfficeCode().equals(that.getOfficeCode()) : that.getOfficeCode() == null)
                    && (getCreateUser() != null ? getCreateUser().equals(that.getCreateUser()) : that.getCreateUser() == null)
                    && (getCreateDate() != null ? getCreateDate().equals(that.getCreateDate()) : that.getCreateDate() == null)
                    && (getUpdateUser() != null ? getUpdateUser().equals(that.getUpdateUser()) : that.getUpdateUser() == null)
                    && (getUpdateDate() != null ? getUpdateDate().equals(that.getUpdateDate()) : that.getUpdateDate() == null)
                    && (getVersion() != null ? getVersion().equals(that.getVersion()) : that.getVersion() == null)
                    && (getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null)
                    && (getMainListId() != null ? getMainListId().equals(that.getMainListId()) : that.getMainListId() == null)
                    && (getBlockId() != null ? getBlockId().equals(that.getBlockId()) : that.getBlockId() == null);
        } else
            return false;
    }

    /**
     * Combines the same getter values that equals compares, each step multiplying the running
     * result by 31 and adding the next value's hash. Equal objects therefore get equal hashes, as
     * long as the superclass's equality adds no values that equal records would hash differently.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // The first field seeds the result directly, and a null string contributes 0.
        result = getPlateByTieId() != null ? getPlateByTieId().hashCode() : 0;
        result = 31 * result + (getStoreCode() != null ? getStoreCode().hashCode() : 0);
        result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
        result = 31 * result + (getOwnerCode() != null ? getOwnerCode().hashCode() : 0);
        result = 31 * result + (getOwnerName() != null ? getOwnerName().hashCode() : 0);
        result = 31 * result + (getInStoreListId() != null ? getInStoreListId().hashCode() : 0);
        result = 31 * result + (getInStoreTime() != null ? getInStoreTime().hashCode() : 0);
        result = 31 * result + (getStorageCode() != null ? getStorageCode().hashCode() : 0);
        result = 31 * result + (getStorageName() != null ? getStorageName().hashCode() : 0);
        result = 31 * result + (getMaterielCode() != null ? getMaterielCode().hashCode() : 0);
        result = 31 * result + (getMaterielName() != null ? getMaterielName().hashCode() : 0);
        result = 31 * result + (getMaterielType() != null ? getMaterielType().hashCode() : 0);
        result = 31 * result + (getMaterielProperty() != null ? getMaterielProperty().hashCode() : 0);
        result = 31 * result + (getMaterielStatus() != null ? getMaterielStatus().hashCode() : 0);
        result = 31 * result + (getSystemTieId() != null ? getSystemTieId().hashCode() : 0);
        result = 31 * result + (getUserTieId() != null ? getUserTieId().hashCode() : 0);
        // Each double is reduced to its 64-bit pattern, and the high half is folded into the low
        // half. For 1.0 the bits are 0x3FF0000000000000, the high half 0x3FF00000 XOR the low half
        // 0 gives 0x3FF00000, which is 1072693248.
        temp = Double.doubleToLongBits(getLength());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getWidth());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMaterielHeight());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Int fields are added directly. Overflow wraps silently, which is harmless for a hash.
        result = 31 * result + getMaterielNum();
        result = 31 * result + getMateriellockNum();
        result = 31 * result + getMaterielUserNum();
        temp = Double.doubleToLongBits(getMaterielWeight());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMaterielVolume());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getMaterielArea());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDeductionLength());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDeductionWidth());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getLine() != null ? getLine().hashCode() : 0);
        result = 31 * result + (getMining() != null ? getMining().hashCode() : 0);
        result = 31 * result + (getGargoValu() != null ? getGargoValu().hashCode() : 0);
        result = 31 * result + (getOfficeCode() != null ? getOfficeCode().hashCode() : 0);
        result = 31 * result + (getCreateUser() != null ? getCreateUser().hashCode() : 0);
        result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
        result = 31 * result + (getUpdateUser() != null ? getUpdateUser().hashCode() : 0);
        result = 31 * result + (getUpdateDate() != null ? getUpdateDate().hashCode() : 0);
        result = 31 * result + (getVersion() != null ? getVersion().hashCode() : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getMainListId() != null ? getMainListId().hashCode() : 0);
        // Lock state and piece count both feed the hash, so changing either moves the record to
        // another bucket in a HashSet or HashMap.
        result = 31 * result + isLock;
        result = 31 * result + getPieceNum();
        // Each flag contributes 1 or 0, in the same order the flags are compared in equals.
        result = 31 * result + (isSelectForTie() ? 1 : 0);
        result = 31 * result + (isSelectForPiece() ? 1 : 0);
        result = 31 * result + (getBlockId() != null ? getBlockId().hashCode() : 0);
        temp = Double.doubleToLongBits(getDeductionLength2());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDeductionWidth2());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDeductionLength3());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDeductionWidth3());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Assigns every field in declaration order. Many neighbouring parameters share the same type,
     * so two swapped arguments still compile and quietly land in the wrong fields.
     */
    public StonePlateByTieTemp(String plateByTieId, String storeCode, String storeName, String ownerCode,
                               String ownerName, String inStoreListId, String inStoreTime, String storageCode,
                               String storageName, String materielCode, String materielName, String materielType,
                               String materielProperty, String materielStatus, String systemTieId, String userTieId,
                               double materielLength, double materielWidth, double materielHeight, int materielNum,
                               int materiellockNum, int materielUserNum, double materielWeight, double materielVolume,
                               double materielArea, double deductionLength, double deductionWidth, String color,
                               String line, String mining, String gargoValu, String officeCode, String createUser,
                               String createDate, String updateUser, String updateDate, String version, String url,
                               String mainListId, int isLock, int pieceNum, boolean isSelectForTie, boolean isSelect, String blockId, double deductionLength2, double deductionWidth2, double deductionLength3, double deductionWidth3) {
        super();
        this.plateByTieId = plateByTieId;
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
        this.systemTieId = systemTieId;
        this.userTieId = userTieId;
        this.materielLength = materielLength;
        this.materielWidth = materielWidth;
        this.materielHeight = materielHeight;
        this.materielNum = materielNum;
        this.materiellockNum = materiellockNum;
        this.materielUserNum = materielUserNum;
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
        this.mainListId = mainListId;
        this.isLock = isLock;
        this.pieceNum = pieceNum;
        this.isSelectForTie = isSelectForTie;
        // The parameter named isSelect sets isSelectForPiece.
        this.isSelectForPiece = isSelect;
        this.blockId = blockId;
        this.deductionLength2 = deductionLength2;
        this.deductionWidth2 = deductionWidth2;
        this.deductionLength3 = deductionLength3;
        this.deductionWidth3 = deductionWidth3;


    }

    /**
     * Reads the fields directly, so inStoreTime and materielType appear raw rather than through
     * formate and spiltResult. isSelectForPiece is printed under the label isSelect.
     */
    @Override
    public String toString() {
        return "StonePlateByTieTemp [plateByTieId=" + plateByTieId + ", storeCode=" + storeCode + ", storeName="
                + storeName + ", ownerCode=" + ownerCode + ", ownerName=" + ownerName + ", inStoreListId="
                + inStoreListId + ", inStoreTime=" + inStoreTime + ", storageCode=" + storageCode + ", storageName="
                + storageName + ", materielCode=" + materielCode + ", materielName=" + materielName + ", materielType="
                + materielType + ", materielProperty=" + materielProperty + ", materielStatus=" + materielStatus
                + ", systemTieId=" + systemTieId + ", userTieId=" + userTieId + ", materielLength=" + materielLength
                + ", materielWidth=" + materielWidth + ", materielHeight=" + materielHeight + ", materielNum="
                + materielNum + ", materiellockNum=" + materiellockNum + ", materielUserNum=" + materielUserNum
                + ", materielWeight=" + materielWeight + ", materielVolume=" + materielVolume + ", materielArea="
                + materielArea + ", deductionLength=" + deductionLength + ", deductionWidth=" + deductionWidth
                + ", color=" + color + ", line=" + line + ", mining=" + mining + ", gargoValu=" + gargoValu
                + ", officeCode=" + officeCode + ", createUser=" + createUser + ", createDate=" + createDate
                + ", updateUser=" + updateUser + ", updateDate=" + updateDate + ", version=" + version + ", url=" + url
                + ", mainListId=" + mainListId + ", isLock=" + isLock + ", pieceNum=" + pieceNum + ", isSelectForTie="
                + isSelectForTie + ", isSelect=" + isSelectForPiece + "]";
    }

    public boolean isSelectForPiece() {
        return isSelectForPiece;
    }

    public void setSelectForPiece(boolean isSelectForPiece) {
        this.isSelectForPiece = isSelectForPiece;
    }


    /**
     * Returns true for every instance of this type, regardless of field values.
     */
    public boolean isTie() {
        return true;
    }


    @Override
    public boolean isSelectForTie() {
        return isSelectForTie;
    }

    public void setSelectForTie(boolean isSelectForTie) {
        this.isSelectForTie = isSelectForTie;
    }

    public String getPlateByTieId() {
        return plateByTieId;
    }

    public void setPlateByTieId(String plateByTieId) {
        this.plateByTieId = plateByTieId;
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

    public String getInStoreListId() {
        return inStoreListId;
    }

    public void setInStoreListId(String inStoreListId) {
        this.inStoreListId = inStoreListId;
    }

    /**
     * The stored field stays unchanged. Only this getter, and equals and hashCode through it, see
     * the formate result.
     */
    public String getInStoreTime() {
        return formate(inStoreTime);
    }

    public void setInStoreTime(String inStoreTime) {
        this.inStoreTime = inStoreTime;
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

    /**
     * Delegates to getMaterielTypeValue, so both type getters return the spiltResult form. This
     * differs from the property pair, where getMaterielProperty returns the raw field.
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

    public String getMaterielProperty() {
        return materielProperty;
    }

    /**
     * Processed counterpart of getMaterielProperty. equals and hashCode use the raw getter, not
     * this one.
     */
    public String getMaterielPropertyValue() {
        return spiltResult(materielProperty);
    }

    public void setMaterielProperty(String materielProperty) {
        this.materielProperty = materielProperty;
    }

    public String getMaterielStatus() {
        return materielStatus;
    }

    public void setMaterielStatus(String materielStatus) {
        this.materielStatus = materielStatus;
    }

    public String getSystemTieId() {
        return systemTieId;
    }

    public void setSystemTieId(String systemTieId) {
        this.systemTieId = systemTieId;
    }

    public String getUserTieId() {
        return userTieId;
    }

    public void setUserTieId(String userTieId) {
        this.userTieId = userTieId;
    }

    /**
     * Overrides the interface length with materielLength. equals and hashCode compare through this
     * getter.
     */
    @Override
    public double getLength() {
        return materielLength;
    }

    public void setMaterielLength(double materielLength) {
        this.materielLength = materielLength;
    }

    /**
     * Returns materielWidth under the interface name, in the same way getLength does.
     */
    @Override
    public double getWidth() {
        return materielWidth;
    }

    public void setMaterielWidth(double materielWidth) {
        this.materielWidth = materielWidth;
    }

    public double getMaterielHeight() {
        return materielHeight;
    }

    public void setMaterielHeight(double materielHeight) {
        this.materielHeight = materielHeight;
    }

    /**
     * Total pieces in the record. getPlateDataPieceNum reports it only when isSelectForTie is
     * true.
     */
    @Override
    public int getMaterielNum() {
        return materielNum;
    }

    public void setMaterielNum(int materielNum) {
        this.materielNum = materielNum;
    }

    /**
     * Holds the LOCK_QTY value from JSON. The isLock state is a separate local column, and no code
     * here derives one from the other.
     */
    public int getMateriellockNum() {
        return materiellockNum;
    }

    public void setMateriellockNum(int materiellockNum) {
        this.materiellockNum = materiellockNum;
    }

    public int getMaterielUserNum() {
        return materielUserNum;
    }

    public void setMaterielUserNum(int materielUserNum) {
        this.materielUserNum = materielUserNum;
    }

    public double getMaterielWeight() {
        return materielWeight;
    }

    public void setMaterielWeight(double materielWeight) {
        this.materielWeight = materielWeight;
    }

    public double getMaterielVolume() {
        return materielVolume;
    }

    public void setMaterielVolume(double materielVolume) {
        this.materielVolume = materielVolume;
    }

    @Override
    public double getMaterielArea() {
        return materielArea;
    }

    /**
     * This type reports 0 for block weight and block volume rather than using materielWeight or
     * materielVolume.
     */
    @Override
    public double getBlockWeight() {
        return 0;
    }

    @Override
    public double getBlockVolume() {
        return 0;
    }

    public void setMaterielArea(double materielArea) {
        this.materielArea = materielArea;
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

    /**
     * Processed form of color through spiltResult. getColor returns the raw stored text.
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
     * Same pattern as getColorValue: the raw line stays in the field and this returns the
     * spiltResult form.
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

    public String getGargoValu() {
        return gargoValu;
    }

    public void setGargoValu(String gargoValu) {
        this.gargoValu = gargoValu;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMainListId() {
        return mainListId;
    }

    public void setMainListId(String mainListId) {
        this.mainListId = mainListId;
    }

    /**
     * Each lock predicate compares isLock with one constant. For 0, 1 or 2 exactly one predicate
     * is true; any other stored value makes all three false.
     */
    public boolean isAllLock() {
        return isLock == ALL_LOCK;
    }

    /**
     * Returns the raw state. Callers compare it with ALL_LOCK, ALL_UNLOCK or PART_LOCK.
     */
    public int getLock() {
        return isLock;
    }

    public boolean isPartLock() {
        return isLock == PART_LOCK;
    }

    public boolean isUnLock() {
        return isLock == ALL_UNLOCK;
    }

    /**
     * Accepts any int without a range check, so a value outside the three constants is stored,
     * persisted and parcelled as it is.
     */
    public void setLock(int isLock) {
        this.isLock = isLock;
    }

    /**
     * 0 tells Android the Parcel contents include no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so the name and the
     * static modifier must stay. It delegates to the Parcel constructor.
     */
    public static final Creator<StonePlateByTieTemp> CREATOR = new Creator<StonePlateByTieTemp>() {
        @Override
        public StonePlateByTieTemp createFromParcel(Parcel in) {
            return new StonePlateByTieTemp(in);
        }

        // Supplies a typed array of the requested size, with null entries, for Parcel code that
        // reads arrays of this type.
        @Override
        public StonePlateByTieTemp[] newArray(int size) {
            return new StonePlateByTieTemp[size];
        }
    };

    /**
     * Only the exact four-letter string "null" is replaced with the fixed label. A real Java null
     * is returned as null.
     */
    public String getBlockId() {
        return "null".equals(blockId) ? "未填写" : blockId;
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


    /**
     * Built from userTieId rather than systemTieId, with the fixed label passed to the superclass
     * helper getWithoutNullStr as the fallback.
     */
    @Override
    public String getPlateDataTieId() {
        return getWithoutNullStr(userTieId, "未填写");
    }

    /**
     * When the record is selected as a whole tie, this returns the full area. Otherwise it returns
     * the area per piece times pieceNum: 12.0 area, 4 pieces and pieceNum 3 give 12.0 / 4 * 3 =
     * 9.0. That branch needs a nonzero materielNum to give a finite value.
     */
    @Override
    public double getPlateDataArea() {
        return isSelectForTie ? materielArea : materielArea / materielNum * pieceNum;
    }

    @Override
    public String getPlateDataName() {
        return materielName;
    }

    /**
     * Uses the spiltResult form of the type, the same value getMaterielType returns.
     */
    @Override
    public String getPlateDataType() {
        return getMaterielTypeValue();
    }

    @Override
    public String getPlateDataStatus() {
        return materielStatus;
    }

    /**
     * Uses the same switch as getPlateDataArea, so the reported count and area always describe the
     * same portion of the record.
     */
    @Override
    public int getPlateDataPieceNum() {
        return isSelectForTie ? materielNum : pieceNum;
    }

    /**
     * Returns 0, and getAmount below does the same. Neither reads any field of the record.
     */
    public double getPrice() {
        return 0;
    }

    public double getAmount() {
        return 0;
    }

}
