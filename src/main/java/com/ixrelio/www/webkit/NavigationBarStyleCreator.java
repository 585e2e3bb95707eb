/*
 * Parcelable.Creator for NavigationBarStyle: the untyped overrides forward to typed helpers, so
 * unparcelling runs the NavigationBarStyle(Parcel) constructor, which must read values in the
 * order they were written.
 */
package com.ixrelio.www.webkit;

import android.os.Parcel;
import android.os.Parcelable;

final class NavigationBarStyleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return parseStyle(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newStyleArray(size);
    }

    public NavigationBarStyle parseStyle(Parcel parcel) {
        return new NavigationBarStyle(parcel);
    }

    public NavigationBarStyle[] newStyleArray(int size) {
        return new NavigationBarStyle[size];
    }
}
