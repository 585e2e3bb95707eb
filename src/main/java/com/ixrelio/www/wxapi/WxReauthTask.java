package com.ixrelio.www.wxapi;

/**
 * On the main thread: asks the screen for a new WeChat authorisation.
 */
class WxReauthTask implements Runnable {
    final WxLoginCallback callback;

    WxReauthTask(WxLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.requestWechatAuth();
    }
}
