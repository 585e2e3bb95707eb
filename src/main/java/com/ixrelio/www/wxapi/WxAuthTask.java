package com.ixrelio.www.wxapi;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dortevo.framework.net.HostSetting;

/**
 * The WeChat web calls of one sign-in, on a worker thread: with a code, the token exchange
 * (sns/oauth2/access_token) first; then the profile (sns/userinfo).
 */
class WxAuthTask implements Runnable {
    private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    final Context context;
    final WxLoginCallback callback;
    final String code;
    String accessToken;
    String openId;

    WxAuthTask(Context context, WxLoginCallback callback, String code, String accessToken, String openId) {
        this.context = context;
        this.callback = callback;
        this.code = code;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            if (code != null) {
                String tokenUrl = Uri.parse(TOKEN_URL).buildUpon()
                        .appendQueryParameter("appid", WxAuthLauncher.APP_ID)
                        .appendQueryParameter("secret", WxAuthLauncher.APP_SECRET)
                        .appendQueryParameter("code", code)
                        .appendQueryParameter("grant_type", "authorization_code")
                        .build().toString();
                JSONObject token = get(tokenUrl);
                if (token.has("errcode")) {
                    Log.e("WxAuthTask", "token refused: " + token.optString("errmsg"));
                    return;
                }
                accessToken = token.getString("access_token");
                openId = token.getString("openid");
                WxAuthParamsFactory.saveToken(context, accessToken, openId, token.optLong("expires_in", 0L));
            }
            String infoUrl = Uri.parse(USER_INFO_URL).buildUpon()
                    .appendQueryParameter("access_token", accessToken)
                    .appendQueryParameter("openid", openId)
                    .build().toString();
            JSONObject info = get(infoUrl);
            if (info.has("errcode")) {
                onTokenRefused(mainHandler, info.optString("errmsg"));
                return;
            }
            // WeChat's sex is 1 for male and 2 for female; AuthUserInfo keeps 0 and 1
            int sex = info.optInt("sex", 1) == 2 ? 1 : 0;
            AuthUserInfo user = new AuthUserInfo(info.optString("nickname", ""), sex,
                    info.optString("province", ""), info.optString("city", ""),
                    info.optString("country", ""), info.optString("headimgurl", ""));
            user.platform = AuthUserInfo.PLATFORM_WECHAT;
            user.weixinId = info.optString("unionid", openId);
            mainHandler.post(new WxLoginDoneTask(callback, user, openId));
        } catch (IOException e) {
            Log.e("WxAuthTask", "WeChat call failed", e);
        } catch (JSONException e) {
            Log.e("WxAuthTask", "WeChat reply unreadable", e);
        }
    }

    /**
     * Only a saved token can be refused here; a new authorisation is asked for instead.
     */
    private void onTokenRefused(Handler mainHandler, String message) {
        Log.e("WxAuthTask", "profile refused: " + message);
        if (code == null) {
            WxAuthParamsFactory.clearToken(context);
            mainHandler.post(new WxReauthTask(callback));
        }
    }

    private static JSONObject get(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(HostSetting.rewrite(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return new JSONObject(new String(out.toByteArray(), "UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
