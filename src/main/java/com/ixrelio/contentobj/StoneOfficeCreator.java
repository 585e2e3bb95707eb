/*
 * Rebuilds StoneOffice objects from a parcel through its package-private constructor and allocates
 * typed StoneOffice arrays.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneOfficeCreator implements Parcelable.Creator<StoneOffice> {
	@Override
	public StoneOffice createFromParcel(Parcel in) {
		return new StoneOffice(in);
	}

	@Override
	public StoneOffice[] newArray(int size) {
		return new StoneOffice[size];
	}
}
