/*
 * Reacts to a refresh broadcast by resetting the block list's loading flags and then scheduling a
 * refresh.
 */
package com.ixrelio.www.storeoption.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新广播接收器
 */
class RefreshReceiver extends BroadcastReceiver {

    final BlockListActivity activity;


    RefreshReceiver(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Setting canLoadMore makes StockListCallback clear the list instead of appending to it,
        // and clearing isLoading suppresses its load-more messages.
        activity.canLoadMore = true;
        activity.isLoading = false;
        activity.scheduleRefresh();
    }
}
