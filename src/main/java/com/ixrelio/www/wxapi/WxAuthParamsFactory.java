package com.ixrelio.www.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the saved WeChat authorisation (WxAuthParams) in its own preferences file.
 */
public class WxAuthParamsFactory {
    private static final String PREFERENCES_NAME = "wechat_auth";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_EXPIRES_AT = "expires_at";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved authorisation; its fields are empty when none was saved.
     */
    public static WxAuthParams create(Context context) {
        SharedPreferences prefs = preferences(context);
        WxAuthParams params = new WxAuthParams();
        params.accessToken = prefs.getString(KEY_ACCESS_TOKEN, "");
        params.openId = prefs.getString(KEY_OPEN_ID, "");
        params.nickname = prefs.getString(KEY_NICKNAME, "");
        params.expiresAt = prefs.getLong(KEY_EXPIRES_AT, 0L);
        return params;
    }

    /**
     * Records the WeChat user (open id and nickname) with the saved authorisation and returns it.
     */
    public static WxAuthParams create(Context context, String openId, String nickname) {
        preferences(context).edit()
                .putString(KEY_OPEN_ID, openId)
                .putString(KEY_NICKNAME, nickname)
                .apply();
        return create(context);
    }

    /**
     * Saves a new access token for the open id, valid for expiresInSeconds from now.
     */
    static void saveToken(Context context, String accessToken, String openId, long expiresInSeconds) {
        preferences(context).edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_OPEN_ID, openId)
                .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + expiresInSeconds * 1000L)
                .apply();
    }

    /**
     * Forgets the token, so the next WeChat login asks WeChat again.
     */
    static void clearToken(Context context) {
        preferences(context).edit().remove(KEY_ACCESS_TOKEN).remove(KEY_EXPIRES_AT).apply();
    }
}
