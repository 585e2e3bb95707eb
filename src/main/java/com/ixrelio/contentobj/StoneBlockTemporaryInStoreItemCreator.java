/*
 * Lets Android rebuild StoneBlockTemporaryInStoreItem from a Parcel: createFromParcel calls the
 * package-private Parcel constructor, which reads fields in writeToParcel's order, and newArray
 * allocates a typed array whose slots start null.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneBlockTemporaryInStoreItemCreator implements Parcelable.Creator<StoneBlockTemporaryInStoreItem>{

    @Override
    public StoneBlockTemporaryInStoreItem createFromParcel(Parcel parcel) {
        return new StoneBlockTemporaryInStoreItem(parcel);
    }

    @Override
    public StoneBlockTemporaryInStoreItem[] newArray(int size) {
        return new StoneBlockTemporaryInStoreItem[size];
    }
}
