package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StoneUser from a Parcel through its package-private constructor.
 */
final class StoneUserCreator implements Parcelable.Creator<StoneUser> {
    @Override
    public StoneUser createFromParcel(Parcel source) {
        return new StoneUser(source);
    }

    @Override
    public StoneUser[] newArray(int size) {
        return new StoneUser[size];
    }
}
