package com.ixrelio.www.wxapi;

import android.text.TextUtils;

/**
 * The saved WeChat authorisation: access token, the user's open id and nickname, and when the
 * token expires (milliseconds since the epoch).
 */
public class WxAuthParams {
    public String accessToken;
    public String openId;
    public String nickname;
    public long expiresAt;

    /**
     * A token and open id are saved and the token has not expired.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)
                && System.currentTimeMillis() < expiresAt;
    }
}
