/*
 * Holds a user's two membership flags, RST and JXC, along with their stop-time strings and the JXC
 * trial flags. Gson maps it by the serialized names, and ActiveAndroid stores it as a table row.
 * Each boolean accessor needs its int flag to equal 1, and the membership checks also need the
 * stop time to be in the future. The object can be passed through a Parcel, so writeToParcel and
 * the Parcel constructor must handle the fields in the same order.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import com.ixrelio.www.api.AppSettings;

@Table(name="VipDataInfo")
public class VipDataInfo extends Model implements Parcelable{
  @SerializedName("usercode")
  @Column
  public String userCode;
  @SerializedName("isRst")
  @Column
  public int isRSTVip;
  @SerializedName("rstStopTime")
  @Column
  public String rst_end_date;

  @SerializedName("isJxc")
  @Column
  public int isJXCVip;

  public boolean isJXCVip() {
    // A flag of 1 with a stop time already past gives false, so the stored flag alone never grants
    // membership.
    return isJXCVip ==1&&isInRang(jxc_end_date);
  }
  /**
   * Parses the string through AppSettings into milliseconds and compares it with now. Any
   * exception, such as a null or badly formatted value, gives false, so an unknown stop time
   * counts as expired.
   */
  public boolean isInRang(String date){
    try {
      long str = AppSettings.getInstance().parseTime(date);
      Date endDate = new Date(str);
      Date nowDate = new Date();
      if (endDate.after(nowDate)){
        return true;
      }else {
        return false;
      }
    }catch (Exception e){
      return false;
    }
  }
  @SerializedName("isJxcTry")
  @Column
  public int isJXCTemVip;
  public boolean isJXCTemVip(){
    // The trial is checked against jxc_end_date, the same stop time used for full JXC membership.
    return isJXCTemVip==1&&isInRang(jxc_end_date);
  }
  @SerializedName("isJxcHasTry")

  @Column
  public int isTemOver;
  public boolean isTemOver(){
    return isTemOver==1;
  }

  public boolean isRSTVip() {
    return isRSTVip ==1&&isInRang(rst_end_date);
  }

  @SerializedName("jxcStopTime")
  @Column
  public String jxc_end_date;
  public VipDataInfo() {
    super();
  }
  public static VipDataInfo get(){
    // Reads one row of the table through ActiveAndroid.
    return new Select().from(VipDataInfo.class).executeSingle();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the read order in the Parcel constructor, or the fields come
    // back shifted.
    dest.writeString(this.userCode);
    dest.writeInt(this.isRSTVip);
    dest.writeString(this.rst_end_date);
    dest.writeInt(this.isJXCVip);
    dest.writeInt(this.isJXCTemVip);
    dest.writeString(this.jxc_end_date);
    dest.writeInt(this.isTemOver);
  }

  protected VipDataInfo(Parcel in) {
    this.userCode = in.readString();
    this.isRSTVip = in.readInt();
    this.rst_end_date = in.readString();
    this.isJXCVip = in.readInt();
    this.isJXCTemVip = in.readInt();
    this.jxc_end_date = in.readString();
    this.isTemOver = in.readInt();
  }

  public static final Parcelable.Creator<VipDataInfo> CREATOR = new Parcelable.Creator<VipDataInfo>() {
    @Override
    public VipDataInfo createFromParcel(Parcel source) {
      return new VipDataInfo(source);
    }

    @Override
    public VipDataInfo[] newArray(int size) {
      return new VipDataInfo[size];
    }
  };
}
