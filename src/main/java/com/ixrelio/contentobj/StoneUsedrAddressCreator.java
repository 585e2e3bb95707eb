package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StoneUsedrAddress from a Parcel through its package-private constructor.
 */
final class StoneUsedrAddressCreator implements Parcelable.Creator<StoneUsedrAddress> {
	@Override
	public StoneUsedrAddress createFromParcel(Parcel source) {
		return new StoneUsedrAddress(source);
	}

	@Override
	public StoneUsedrAddress[] newArray(int size) {
		return new StoneUsedrAddress[size];
	}
}
