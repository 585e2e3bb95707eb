/*
 * Closes the by-piece list screen when a broadcast with the action notification_plate_data_change
 * arrives; broadcasts with any other action are ignored.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PieceDataChangeReceiver extends BroadcastReceiver {

    final PlateListByPieceActivity activity;

    PieceDataChangeReceiver(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("notification_plate_data_change")) {
            activity.finish();
        }
    }
}
