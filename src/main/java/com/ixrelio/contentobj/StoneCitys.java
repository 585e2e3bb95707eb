/*
 * Stores a city record, with a name, province, pinyin, a centre point and two online text fields,
 * in the ActiveAndroid table StoneCitys, and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order of eight values, and
 * StoneCitysCreator, exposed as CREATOR, calls that constructor.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "StoneCitys")
public class StoneCitys extends Model implements Parcelable {

	@Column
	private int cityId;
	@Column
	private double centerX;
	@Column
	private String districtOnline;
	@Column
	private double centerY;
	@Column
	private String name;
	@Column
	private String province;
	@Column
	private String zoneOnline;
	@Column
	private String pinYin;

	/**
	 * No-argument constructor that ActiveAndroid uses when it loads rows; the fields stay null or
	 * zero until set.
	 */
	public StoneCitys() {
		super();
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public double getCenterX() {
		return centerX;
	}

	public void setCenterX(double centerX) {
		this.centerX = centerX;
	}

	public String getDistrictOnline() {
		return districtOnline;
	}

	public void setDistrictOnline(String districtOnline) {
		this.districtOnline = districtOnline;
	}

	public double getCenterY() {
		return centerY;
	}

	public void setCenterY(double centerY) {
		this.centerY = centerY;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getZoneOnline() {
		return zoneOnline;
	}

	public void setZoneOnline(String zoneOnline) {
		this.zoneOnline = zoneOnline;
	}

	public String getPinYin() {
		return pinYin;
	}

	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

	/**
	 * Sets all eight columns at once; centerX comes before districtOnline and centerY after it,
	 * the same interleaving the parcel uses.
	 */
	public StoneCitys(int cityId, double centerX, String districtOnline, double centerY, String name,
			String province, String zoneOnline, String pinYin) {
		super();
		this.cityId = cityId;
		this.centerX = centerX;
		this.districtOnline = districtOnline;
		this.centerY = centerY;
		this.name = name;
		this.province = province;
		this.zoneOnline = zoneOnline;
		this.pinYin = pinYin;
	}

	/**
	 * Public, unlike the other models' parcel constructors. It reads an int, a double, a string, a
	 * double, then four strings, matching writeToParcel. Only these eight values are restored, so
	 * nothing else held by the ActiveAndroid Model base is carried across.
	 */
	public StoneCitys(Parcel parcel){
		 cityId = parcel.readInt();
		 centerX = parcel.readDouble();
		 districtOnline = parcel.readString();
		 centerY = parcel.readDouble();
		 name = parcel.readString();
		 province = parcel.readString();
		 zoneOnline = parcel.readString();
		 pinYin = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.cityId);
		parcel.writeDouble(this.centerX);
		parcel.writeString(this.districtOnline);
		parcel.writeDouble(this.centerY);
		parcel.writeString(this.name);
		parcel.writeString(this.province);
		parcel.writeString(this.zoneOnline);
		parcel.writeString(this.pinYin);
	}

	/**
	 * Declared after the methods but initialised when the class loads, so Android finds it under
	 * the required name CREATOR.
	 */
	public final static Parcelable.Creator<StoneCitys> CREATOR = new StoneCitysCreator();

	/**
	 * Builds a bracketed list of all eight fields for logs and debugging; string concatenation
	 * prints null fields as "null".
	 */
	@Override
	public String toString() {
		return "StoneCtiys [cityId=" + cityId + ", centerX=" + centerX + ", districtOnline="
				+ districtOnline + ", centerY=" + centerY + ", name=" + name + ", province="
				+ province + ", zoneOnline=" + zoneOnline + ", pinYin=" + pinYin + "]";
	}
}
