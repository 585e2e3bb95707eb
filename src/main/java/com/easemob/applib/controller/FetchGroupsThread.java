package com.easemob.applib.controller;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Fetches the groups of the current user, ends the group sync, then hands the groups on.
 */
class FetchGroupsThread extends Thread {
    final HXSDKHelper helper;
    final EMValueCallBack<List<EMGroup>> callback;

    FetchGroupsThread(HXSDKHelper helper, EMValueCallBack<List<EMGroup>> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<EMGroup> groups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
            helper.notifyGroupSyncListeners(true);
            // Events are released once both groups and contacts are synced.
            if (helper.isContactsSyncedWithServer()) {
                helper.notifyForRecevingEvents();
            }
            if (callback != null) {
                callback.onSuccess(groups);
            }
        } catch (HyphenateException e) {
            helper.notifyGroupSyncListeners(false);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
