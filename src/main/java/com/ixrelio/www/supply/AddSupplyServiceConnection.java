/*
 * Stores the bound upload service's binder on the add-supply activity as its publisher once
 * binding completes.
 */
package com.ixrelio.www.supply;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixrelio.www.service.UploadBinder;

class AddSupplyServiceConnection implements ServiceConnection {
    final AddSupplyOrPurchaseActivity activity;

    AddSupplyServiceConnection(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The activity's publisher field is assigned only here, so it can be used only after this
        // callback has run.
        activity.publisher = (UploadBinder) service;
    }
}
