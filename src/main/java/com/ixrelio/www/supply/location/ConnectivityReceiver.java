package com.ixrelio.www.supply.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches network changes while the place picker is open and tells the user when the network is
 * gone, since locating and searching both need it.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final DianPingLocatActivity activity;

    ConnectivityReceiver(DianPingLocatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            activity.toast("当前网络不可用，请检查网络设置");
        }
    }
}
