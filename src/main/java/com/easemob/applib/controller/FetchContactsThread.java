package com.easemob.applib.controller;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Fetches the contact ids of the current user and hands them on; the callback ends the sync. A
 * failure ends it here.
 */
class FetchContactsThread extends Thread {
    final HXSDKHelper helper;
    final EMValueCallBack<List<String>> callback;

    FetchContactsThread(HXSDKHelper helper, EMValueCallBack<List<String>> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            if (callback != null) {
                callback.onSuccess(usernames);
            } else {
                helper.notifyContactsSyncListener(true);
            }
        } catch (HyphenateException e) {
            helper.notifyContactsSyncListener(false);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
