/*
 * Serves as the Parcelable creator behind StonePlateInStoreMainList.CREATOR. It rebuilds one
 * record through that class's Parcel constructor, or allocates an array whose slots are null.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StonePlateInStoreMainListCreator implements Parcelable.Creator<StonePlateInStoreMainList>  {
    @Override
    public StonePlateInStoreMainList createFromParcel(Parcel source) {
        return new StonePlateInStoreMainList(source);
    }

    @Override
    public StonePlateInStoreMainList[] newArray(int size) {
        return new StonePlateInStoreMainList[size];
    }
}
