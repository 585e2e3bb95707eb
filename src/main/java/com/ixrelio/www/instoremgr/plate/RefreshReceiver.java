/*
 * On any broadcast it receives, sets the list screen's refreshOnResume and isRefreshing flags,
 * then starts loadMoreInBackground, so both flags are already set when the load begins.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
  final PlateInStoreListActivity activity;

  RefreshReceiver(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.refreshOnResume=true;
    activity.isRefreshing=true;
    activity.loadMoreInBackground();
  }
}
