/*
 * Holds a server response whose Data list of block processing rows Gson fills from JSON, and lets
 * each row travel between Android components as a Parcelable. The outer fields carry no
 * SerializedName, so Gson matches them by their exact field names such as MSG_CODE and Result.
 * Each row is written field by field in writeToParcel and read back in the same order by its
 * Parcel constructor, which StoneBlockProccessListContentCreator calls through CREATOR.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoneBlockProccessListContentResponseInfo {

  public String MSG_CODE;
  public String Key;
  /**
   * Stays null when the JSON has no Data key, because Gson leaves missing fields at their default
   * value.
   */
  public List<StoneBlockProccessListContent> Data;
  public boolean Result;

  /**
   * Each SerializedName gives the JSON key the field is read from, so the Java names can change
   * freely but the annotation strings must match the server's keys exactly.
   */
  public static class StoneBlockProccessListContent implements Parcelable {

    @SerializedName("WMS_BL_MACHINING_BL_DET_ID")
    public int proccessMateralId;
    @SerializedName("MACHINING_ORDER_NO")
    public String proccessListId;
    @SerializedName("ITEM_CODE")
    public String materielCode;
    @SerializedName("ITEM_NAME")
    public String materielName;
    @SerializedName("ITEM_TYPE")
    public String materielType;
    @SerializedName("ITEM_STATUS")
    public String materielStatus;
    @SerializedName("LINE")
    public String line;
    @SerializedName("COLOR")
    public String color;
    @SerializedName("BLOCK_NO")
    public String systemBlockId;
    @SerializedName("CUST_BLOCK_NO")
    public String userBlockId;
    @SerializedName("LENGHT")
    public double length;
    @SerializedName("WIDTH")
    public double width;
    @SerializedName("HEIGHT")
    public double height;
    @SerializedName("VOLUME")
    public double volume;
    @SerializedName("WEIGHT")
    public double weight;
    @SerializedName("MINING")
    public String mining;
    @SerializedName("WH_CODE")
    public String storeCode;
    @SerializedName("WH_NAME")
    public String storeName;
    @SerializedName("WH_LOC")
    public String storageCode;
    @SerializedName("WH_LOC_NAME")
    public String storageName;
    @SerializedName("CARGO_VALUE")
    public String gargoValue;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("UPDATE_USER")
    public String updateUser;
    @SerializedName("UPDATE_TIME")
    public String updateTime;
    @SerializedName("REC")
    public int rec;

    /**
     * No-argument constructor that Gson can use before it fills the fields; until then every field
     * is null or zero.
     */
    public StoneBlockProccessListContent() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * The order of writes is the parcel format: one int, nine strings, five doubles, eleven
     * strings, then one int, read back in that sequence by the Parcel constructor. Adding or
     * moving a field in only one of the two methods shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(proccessMateralId);
      parcel.writeString(proccessListId);
      parcel.writeString(materielCode);
      parcel.writeString(materielName);
      parcel.writeString(materielType);
      parcel.writeString(materielStatus);
      parcel.writeString(line);
      parcel.writeString(color);
      parcel.writeString(systemBlockId);
      parcel.writeString(userBlockId);
      parcel.writeDouble(length);
      parcel.writeDouble(width);
      parcel.writeDouble(height);
      parcel.writeDouble(volume);
      parcel.writeDouble(weight);
      parcel.writeString(mining);
      parcel.writeString(storeCode);
      parcel.writeString(storeName);
      parcel.writeString(storageCode);
      parcel.writeString(storageName);
      parcel.writeString(gargoValue);
      parcel.writeString(officeCode);
      parcel.writeString(createUser);
      parcel.writeString(createTime);
      parcel.writeString(updateUser);
      parcel.writeString(updateTime);
      parcel.writeInt(rec);
    }


    /**
     * Protected, so outside code goes through CREATOR; each read must match the type and position
     * of the write in writeToParcel.
     */
    protected StoneBlockProccessListContent(Parcel parcel) {
      proccessMateralId = parcel.readInt();
      proccessListId = parcel.readString();
      materielCode = parcel.readString();
      materielName = parcel.readString();
      materielType = parcel.readString();
      materielStatus = parcel.readString();
      line = parcel.readString();
      color = parcel.readString();
      systemBlockId = parcel.readString();
      userBlockId = parcel.readString();
      length = parcel.readDouble();
      width = parcel.readDouble();
      height = parcel.readDouble();
      volume = parcel.readDouble();
      weight = parcel.readDouble();
      mining = parcel.readString();
      storeCode = parcel.readString();
      storeName = parcel.readString();
      storageCode = parcel.readString();
      storageName = parcel.readString();
      gargoValue = parcel.readString();
      officeCode = parcel.readString();
      createUser = parcel.readString();
      createTime = parcel.readString();
      updateUser = parcel.readString();
      updateTime = parcel.readString();
      rec = parcel.readInt();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<StoneBlockProccessListContent> CREATOR =
        new StoneBlockProccessListContentCreator();

    public String getUserBlockId() {
      return userBlockId;
    }

    public String getMaterielName() {
      return materielName;
    }

    /**
     * Joins the three dimensions with "x" using Java's double-to-text conversion, so length 1200,
     * width 800 and height 600 yield "1200.0x800.0x600.0".
     */
    public String getMaterielStyle() {
      return length + "x" + width + "x" + height;
    }

    public String getImageUrl(){
      return "";
    }

    public double getVolume() {
      return volume;
    }

    public double getWeight() {
      return weight;
    }
  }
}
