/*
 * Rebuilds StoneBlockCheckList objects from a Parcel and creates typed arrays of them. It can call
 * the protected Parcel constructor because it is in the same package.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneBlockCheckListCreator implements Parcelable.Creator<StoneBlockCheckList> {

	@Override
	public StoneBlockCheckList createFromParcel(Parcel source) {
		return new StoneBlockCheckList(source);
	}

	@Override
	public StoneBlockCheckList[] newArray(int size) {
		return new StoneBlockCheckList[size];
	}
}
