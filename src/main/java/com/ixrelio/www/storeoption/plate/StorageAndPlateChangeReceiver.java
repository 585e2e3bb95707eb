package com.ixrelio.www.storeoption.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for two broadcasts on the tie list screen: a new storage creation reloads the storage
 * choices, and a plate data change closes the screen.
 */
class StorageAndPlateChangeReceiver extends BroadcastReceiver {

    final PlateListByTieActivity activity;

    StorageAndPlateChangeReceiver(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than these two is ignored, and a broadcast without an action would
        // throw on this comparison.
        if (intent.getAction().equals("notification_new_storage_create")) {
            activity.loadStorages();
        } else if (intent.getAction().equals("notification_plate_data_change")) {
            activity.finish();
        }
    }
}
