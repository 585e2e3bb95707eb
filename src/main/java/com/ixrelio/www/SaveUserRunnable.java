/*
 * Runnable posted after a successful chat login that syncs all data for the callback's user
 * through DataSync, using the activity's application context.
 */
package com.ixrelio.www;

import com.ixrelio.www.utils.DataSync;

class SaveUserRunnable implements Runnable {
    final ChatLoginCallback callback;

    SaveUserRunnable(ChatLoginCallback chatLoginCallback) {
        this.callback = chatLoginCallback;
    }

    @Override
    public void run() {
        DataSync.getInstance().syncAll(callback.activity.getApplicationContext(), callback.user);
    }
}
