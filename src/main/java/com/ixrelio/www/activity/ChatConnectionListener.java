/*
 * Reacts to chat server connection changes for ChatHistoryActivity. On connect it fetches
 * whichever of groups and contacts are not yet synced, and the blacklist if that is unsynced too.
 * When both are already synced, it notifies receiving events on a background thread instead. On
 * disconnect it passes the error code to DisconnectRunnable on the activity's UI thread.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMConnectionListener;
import com.ixrelio.www.utils.ContactUtils;

import dortevo.framework.util.AppLog;

public class ChatConnectionListener implements EMConnectionListener {

    final ChatHistoryActivity activity;

    public ChatConnectionListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        boolean groupSynced = HXSDKHelper.getInstance().isGroupsSyncedWithServer();
        boolean contactSynced = HXSDKHelper.getInstance().isContactsSyncedWithServer();
        if (!groupSynced || !contactSynced) {
            //取未同步的群组、联系人和黑名单
            if (!groupSynced) {
                ContactUtils.fetchGroups();
            }
            if (!contactSynced) {
                ContactUtils.fetchContacts();
            }
            // The blacklist is checked only when groups or contacts were unsynced.
            if (!HXSDKHelper.getInstance().isBlackListSyncedWithServer()) {
                ContactUtils.fetchBlackList();
            }
        } else {
            //在后台线程通知接收事件
            new NotifyEventsThread(this).start();
        }
        AppLog.info("onConnected", "连接正常");
    }

    @Override
    public void onDisconnected(int error) {
        activity.runOnUiThread(new DisconnectRunnable(this, error));
    }
}
