package com.ixrelio.www.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthUserInfo from a Parcel through its package-private constructor.
 */
final class AuthUserInfoCreator implements Parcelable.Creator<AuthUserInfo> {
    @Override
    public AuthUserInfo createFromParcel(Parcel source) {
        return new AuthUserInfo(source);
    }

    @Override
    public AuthUserInfo[] newArray(int size) {
        return new AuthUserInfo[size];
    }
}
