/*
 * Closes the content screen on any broadcast it receives; the context and intent are ignored, so
 * every delivered intent finishes the screen.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContentFinishReceiver extends BroadcastReceiver {
  final PlateInStoreListContentActivity activity;

  ContentFinishReceiver(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
