package com.ixrelio.www.wxapi;

/**
 * The screen that logs in with WeChat: asked to start a WeChat authorisation, told the
 * authorisation code and the WeChat user, and handed the user's profile to log in with.
 */
public interface WxLoginCallback {
    /**
     * Starts a WeChat authorisation (the saved token is missing or no longer accepted).
     */
    void requestWechatAuth();

    /**
     * WeChat returned an authorisation code.
     */
    void handleAuthCode(String code, String userId);

    /**
     * The WeChat user (open id and nickname) is known.
     */
    void handleUserInfo(String userId, String nickname);

    /**
     * The WeChat profile is loaded; log in (or register) with it.
     */
    void loginWithWechatUser(AuthUserInfo authInfo);
}
