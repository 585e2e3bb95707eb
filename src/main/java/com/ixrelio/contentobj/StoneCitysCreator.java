/*
 * Rebuilds StoneCitys objects from a Parcel through the class's public Parcel constructor, and
 * creates typed arrays whose slots start null for the framework.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

final class StoneCitysCreator implements  Parcelable.Creator<StoneCitys>  {
    @Override
    public StoneCitys[] newArray(int size) {
        return new StoneCitys[size];
    }

    @Override
    public StoneCitys createFromParcel(Parcel parcel) {
        return new StoneCitys(parcel);
    }
}
