package com.ixrelio.www.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The profile of a WeChat or QQ user who signs in with that account: name, sex (0 male, 1
 * female), place and picture, the platform ("WX" or "QQ") and the account's id on it (weixinId
 * for WeChat, openId for QQ). Passed to the register screens as a Parcelable.
 */
public class AuthUserInfo implements Parcelable {
    public static final String PLATFORM_WECHAT = "WX";
    public static final String PLATFORM_QQ = "QQ";

    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headImageUrl;
    public String platform;
    /**
     * The QQ open id.
     */
    public String openId;
    /**
     * The WeChat user id (union id when WeChat gives one, else the open id).
     */
    public String weixinId;

    public AuthUserInfo(String nickname, int sex, String province, String city, String country,
                        String headImageUrl) {
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImageUrl = headImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(headImageUrl);
        dest.writeString(platform);
        dest.writeString(openId);
        dest.writeString(weixinId);
    }

    AuthUserInfo(Parcel in) {
        nickname = in.readString();
        sex = in.readInt();
        province = in.readString();
        city = in.readString();
        country = in.readString();
        headImageUrl = in.readString();
        platform = in.readString();
        openId = in.readString();
        weixinId = in.readString();
    }

    public static final Parcelable.Creator<AuthUserInfo> CREATOR = new AuthUserInfoCreator();
}
