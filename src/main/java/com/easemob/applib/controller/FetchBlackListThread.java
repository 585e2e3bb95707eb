package com.easemob.applib.controller;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Fetches the blacklist of the current user, ends the blacklist sync, then hands the names on.
 */
class FetchBlackListThread extends Thread {
    final HXSDKHelper helper;
    final EMValueCallBack<List<String>> callback;

    FetchBlackListThread(HXSDKHelper helper, EMValueCallBack<List<String>> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<String> usernames = EMClient.getInstance().contactManager().getBlackListFromServer();
            helper.notifyBlackListSyncListener(true);
            if (callback != null) {
                callback.onSuccess(usernames);
            }
        } catch (HyphenateException e) {
            helper.notifyBlackListSyncListener(false);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
