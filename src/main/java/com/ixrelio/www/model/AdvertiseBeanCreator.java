package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AdvertiseBean from a Parcel through its package-private constructor.
 */
final class AdvertiseBeanCreator implements Parcelable.Creator<AdvertiseBean> {
    @Override
    public AdvertiseBean createFromParcel(Parcel source) {
        return new AdvertiseBean(source);
    }

    @Override
    public AdvertiseBean[] newArray(int size) {
        return new AdvertiseBean[size];
    }
}
