package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StoneNewContact from a Parcel through its package-private constructor.
 */
final class StoneNewContactCreator implements Parcelable.Creator<StoneNewContact> {
	@Override
	public StoneNewContact createFromParcel(Parcel source) {
		return new StoneNewContact(source);
	}

	@Override
	public StoneNewContact[] newArray(int size) {
		return new StoneNewContact[size];
	}
}
