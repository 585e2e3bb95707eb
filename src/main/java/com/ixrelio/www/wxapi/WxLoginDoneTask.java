package com.ixrelio.www.wxapi;

/**
 * On the main thread: tells the screen the WeChat user, then hands it the profile to log in
 * with.
 */
class WxLoginDoneTask implements Runnable {
    final WxLoginCallback callback;
    final AuthUserInfo user;
    final String openId;

    WxLoginDoneTask(WxLoginCallback callback, AuthUserInfo user, String openId) {
        this.callback = callback;
        this.user = user;
        this.openId = openId;
    }

    @Override
    public void run() {
        callback.handleUserInfo(openId, user.nickname);
        callback.loginWithWechatUser(user);
    }
}
