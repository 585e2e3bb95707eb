/*
 * Rebuilds StoneStorehouse objects from a Parcel through its package-private constructor and
 * allocates StoneStorehouse arrays on request.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneStorehouseCreator implements
		Parcelable.Creator<StoneStorehouse> {
	@Override
	public StoneStorehouse createFromParcel(Parcel source) {
		return new StoneStorehouse(source);
	}

	@Override
	public StoneStorehouse[] newArray(int size) {
		return new StoneStorehouse[size];
	}
}
