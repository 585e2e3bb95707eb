/*
 * Any broadcast this receiver gets reloads the list from its first page.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ListRefreshBroadcastReceiver extends BroadcastReceiver {
    final BlockInstoreListActivity activity;

    ListRefreshBroadcastReceiver(BlockInstoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.firstPage = true;
        // hasLoadedOnce suppresses ListDataCallback's toasts for this reload and is cleared again
        // once the data arrives.
        activity.hasLoadedOnce = true;
        activity.scheduleRefresh();
    }
}
