/*
 * Closes the tie detail screen when a broadcast with the action notification_plate_data_change
 * arrives; broadcasts with any other action are ignored.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DataChangeReceiver extends BroadcastReceiver {

    final PlateByTieDetailActivity activity;

    DataChangeReceiver(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("notification_plate_data_change")) {
            activity.finish();
        }
    }
}
