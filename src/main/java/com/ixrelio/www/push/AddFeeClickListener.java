/*
 * Handles the add-fee action on the plate out-store detail screen: each click asks the activity to
 * open a new fee entry.
 */
package com.ixrelio.www.push;

import android.view.View;

class AddFeeClickListener implements android.view.View.OnClickListener {
  
  final PlateOutStoreListNotifyDetailActivity activity;

  AddFeeClickListener(PlateOutStoreListNotifyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openAddFee();
  }
}
