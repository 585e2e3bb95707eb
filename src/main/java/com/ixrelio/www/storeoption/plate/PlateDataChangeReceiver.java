/*
 * Broadcast receiver that finishes the given PlateByPieceDetailActivity when it receives an intent
 * whose action is notification_plate_data_change; it ignores intents with any other action.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlateDataChangeReceiver extends BroadcastReceiver {
    final PlateByPieceDetailActivity activity;

    PlateDataChangeReceiver(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("notification_plate_data_change")){
            activity.finish();
        }
    }

}
