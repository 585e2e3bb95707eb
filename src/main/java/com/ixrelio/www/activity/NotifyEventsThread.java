/*
 * Runs HXSDKHelper's notifyForRecevingEvents on its own thread. ChatConnectionListener starts it
 * once groups and contacts are both synced.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;

class NotifyEventsThread extends Thread {

    final ChatConnectionListener listener;

    NotifyEventsThread(ChatConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HXSDKHelper.getInstance().notifyForRecevingEvents();
    }
}
