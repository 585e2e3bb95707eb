package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A place the user picked or added (name and address text), stored for later searches
 * ("name like ? or address like ?") and passed back to the caller in intents.
 */
@Table(name = "StoneUsedrAddress")
public class StoneUsedrAddress extends StoneModel implements Parcelable {
	@Column
	String name;
	@Column
	String address;

	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StoneUsedrAddress() {
	}

	public StoneUsedrAddress(String name, String address) {
		super();
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Same name and same address text; a null on either side matches only a null.
	 */
	public boolean isTheSameAddress(StoneUsedrAddress other) {
		if (other == null) {
			return false;
		}
		boolean sameName = name == null ? other.name == null : name.equals(other.name);
		boolean sameAddress = address == null ? other.address == null : address.equals(other.address);
		return sameName && sameAddress;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(address);
	}

	StoneUsedrAddress(Parcel in) {
		name = in.readString();
		address = in.readString();
	}

	/**
	 * Android finds this public static field by name when unparcelling.
	 */
	public static final Parcelable.Creator<StoneUsedrAddress> CREATOR = new StoneUsedrAddressCreator();
}
