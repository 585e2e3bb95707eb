/*
 * Rebuilds StoneRole objects from a Parcel through its package-private constructor and allocates
 * StoneRole arrays on request.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneRoleCreator implements
		Parcelable.Creator<StoneRole> {
	@Override
	public StoneRole createFromParcel(Parcel source) {
		return new StoneRole(source);
	}

	@Override
	public StoneRole[] newArray(int size) {
		return new StoneRole[size];
	}
}
