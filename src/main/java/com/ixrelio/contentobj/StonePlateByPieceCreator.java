/*
 * Builds StonePlateByPiece objects from a parcel through its protected Parcel constructor and
 * allocates typed StonePlateByPiece arrays for Android's Parcelable framework.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StonePlateByPieceCreator implements Parcelable.Creator<StonePlateByPiece> {
	@Override
	public StonePlateByPiece createFromParcel(Parcel in) {
		return new StonePlateByPiece(in);
	}

	@Override
	public StonePlateByPiece[] newArray(int size) {
		return new StonePlateByPiece[size];
	}
}
