/*
 * Rebuilds StoneAppShare objects from a Parcel through their Parcel constructor, and makes typed
 * arrays of them.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneAppShareCreator implements Parcelable.Creator<StoneAppShare> {

	@Override
	public StoneAppShare[] newArray(int size) {
		return new StoneAppShare[size];
	}

	@Override
	public StoneAppShare createFromParcel(Parcel source) {
		return new StoneAppShare(source);
	}
}
