/*
 * Parcelable.Creator for TitleBarStyle: the untyped methods forward to typed helpers, which call
 * the TitleBarStyle(Parcel) constructor or allocate a typed array.
 */
package com.ixrelio.www.webkit;

import android.os.Parcel;
import android.os.Parcelable;

final class TitleBarStyleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return parseStyle(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newStyleArray(size);
    }

    public TitleBarStyle parseStyle(Parcel parcel) {
        return new TitleBarStyle(parcel);
    }

    public TitleBarStyle[] newStyleArray(int size) {
        return new TitleBarStyle[size];
    }
}
