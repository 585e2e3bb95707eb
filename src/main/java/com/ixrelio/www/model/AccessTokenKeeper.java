package com.ixrelio.www.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token of the last share between runs, in its own preferences file.
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    /**
     * A null token, or one without its token text, clears the saved one.
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            editor.remove(KEY_ACCESS_TOKEN);
        } else {
            editor.putString(KEY_ACCESS_TOKEN, token.getToken());
        }
        editor.apply();
    }

    /**
     * The saved token, or null when none was saved.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }
        String saved = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KEY_ACCESS_TOKEN, "");
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setToken(saved);
        return token;
    }
}
