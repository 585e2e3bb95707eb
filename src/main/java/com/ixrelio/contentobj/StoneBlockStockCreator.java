/*
 * Rebuilds StoneBlockStock from a Parcel by calling its package-private Parcel constructor, which
 * it can reach because both share the package; newArray returns an all-null array of the given
 * size.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneBlockStockCreator implements Parcelable.Creator<StoneBlockStock> {

    @Override
    public StoneBlockStock createFromParcel(Parcel parcel) {
        return new StoneBlockStock(parcel);
    }

    @Override
    public StoneBlockStock[] newArray(int size) {
        return new StoneBlockStock[size];
    }
}
