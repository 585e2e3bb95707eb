package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the plate list detail screen when a broadcast with the plate data change action arrives.
 * Any other action delivered to this receiver is ignored, so the screen stays open.
 */
class DetailDataChangeReceiver extends BroadcastReceiver {

    final PlateListDetailActivity activity;

    DetailDataChangeReceiver(PlateListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("notification_plate_data_change")) {
            activity.finish();
        }
    }
}
