/*
 * Reloads the first 20 plates whenever it receives a broadcast; it does not check the action.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshBroadcastReceiver extends BroadcastReceiver {

    final PlateListActivity activity;

    RefreshBroadcastReceiver(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 完成后刷新列表
        activity.isLoading = true;

        // Setting isLoading makes PlateListDataListener clear the old rows before adding these.
        int minIndex = 1;
        int maxIndex = 20;

        activity.loadPlates(minIndex, maxIndex);
    }
}
