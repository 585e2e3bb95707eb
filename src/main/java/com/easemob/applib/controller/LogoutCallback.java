package com.easemob.applib.controller;

import com.hyphenate.EMCallBack;

/**
 * Lets the helper drop the logged-out user's data, then reports to the caller's callback, which
 * may be null.
 */
class LogoutCallback implements EMCallBack {
    final HXSDKHelper helper;
    final EMCallBack callback;

    LogoutCallback(HXSDKHelper helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        helper.onLoggedOut();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }
}
