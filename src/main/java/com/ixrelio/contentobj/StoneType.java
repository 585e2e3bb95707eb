/*
 * Describes one stone variety in eighteen public string fields and passes it between Android
 * components as a Parcelable. A Parcel stores values by position, so the Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order, and CREATOR links the two for
 * the framework. clone gives a field-by-field copy, and spiltResult takes the second part of a
 * comma-joined value.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

public class StoneType implements Parcelable, Cloneable {
	public String stoneID;
	public String stoneName;
	public String englishName;
	public String materielType;
	public String materielProperty;
	public String imageUrl;
	public String color;
	public String line;
	public String location;
	public String compressionStrong;
	public String wreckStrong;
	public String stoneDensity;
	public String waterAbsorption;
	public String descriptions;
	public String pinYin;
	public String createTime;
	public String updateTime;
	public String version;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPinYin() {
		return pinYin;
	}

	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

	// For a "code,name" pair returns the second part; otherwise the value itself ("" for null)
	public String spiltResult(String s) {
		if (s == null) {
			s = "";
		} else {
			// Splitting "a,b" gives two parts and returns "b". "a,b,c" gives three parts and "a,"
			// gives one, because split drops trailing empty strings, so both come back unchanged.
			String strs[] = s.split(",");
			if (strs.length == 2) {
				s = strs[1];
			}
		}
		return s;
	}

	/**
	 * Zero signals that the parcel content holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the eighteen strings in the same sequence writeToParcel writes them; adding, removing
	 * or reordering a field in only one of the two shifts every later value into the wrong field.
	 */
	public StoneType(Parcel source) {
		this.stoneID = source.readString();
		this.stoneName = source.readString();
		this.englishName = source.readString();
		this.materielType = source.readString();
		this.materielProperty = source.readString();
		this.imageUrl = source.readString();
		this.color = source.readString();
		this.line = source.readString();
		this.location = source.readString();
		this.compressionStrong = source.readString();
		this.wreckStrong = source.readString();
		this.stoneDensity = source.readString();
		this.waterAbsorption = source.readString();
		this.descriptions = source.readString();
		this.pinYin = source.readString();
		this.createTime = source.readString();
		this.updateTime = source.readString();
		this.version = source.readString();

	}

	/**
	 * Parcelable requires this exact field name; the framework calls createFromParcel, which hands
	 * the parcel to the Parcel constructor.
	 */
	public static final Parcelable.Creator<StoneType> CREATOR = new Parcelable.Creator<StoneType>() {

		@Override
		public StoneType[] newArray(int size) {
			return new StoneType[size];
		}

		@Override
		public StoneType createFromParcel(Parcel source) {
			return new StoneType(source);
		}
	};

	/**
	 * Lets instances be built empty and filled through the public fields, alongside the Parcel
	 * constructor.
	 */
	public StoneType() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.stoneID);
		dest.writeString(this.stoneName);
		dest.writeString(this.englishName);
		dest.writeString(this.materielType);
		dest.writeString(this.materielProperty);
		dest.writeString(this.imageUrl);
		dest.writeString(this.color);
		dest.writeString(this.line);
		dest.writeString(this.location);
		dest.writeString(this.compressionStrong);
		dest.writeString(this.wreckStrong);
		dest.writeString(this.stoneDensity);
		dest.writeString(this.waterAbsorption);
		dest.writeString(this.descriptions);
		dest.writeString(this.pinYin);
		dest.writeString(this.createTime);
		dest.writeString(this.updateTime);
		dest.writeString(this.version);

	}

	@Override
	public String toString() {
		return "StoneType [stoneID=" + stoneID + ", stoneName=" + stoneName
				+ ", englishName=" + englishName + ", materielType="
				+ materielType + ", materielProperty=" + materielProperty
				+ ", imageUrl=" + imageUrl + ", color=" + color + ", line="
				+ line + ", location=" + location + ", compressionStrong="
				+ compressionStrong + ", wreckStrong=" + wreckStrong
				+ ", stoneDensity=" + stoneDensity + ", waterAbsorption="
				+ waterAbsorption + ", descriptions=" + descriptions
				+ ", pinYin=" + pinYin + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", version=" + version + "]";
	}

	/**
	 * super.clone copies every field reference, so the copy shares the original's String
	 * instances; strings cannot be modified, so reassigning a field on the copy leaves the
	 * original untouched. The class implements Cloneable, so Object.clone does not throw here, and
	 * the null fallback in the catch is not reached.
	 */
	@Override
	public StoneType clone() {
		StoneType stoneType = null;
		try {
			stoneType = (StoneType) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return stoneType;
	}
}
