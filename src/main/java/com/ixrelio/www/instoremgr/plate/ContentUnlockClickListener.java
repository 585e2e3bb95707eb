/*
 * Sends every click on its view to the content screen's addFee method; the clicked view is
 * ignored.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentUnlockClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentUnlockClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.addFee();
  }
}
