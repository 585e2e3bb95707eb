/*
 * Hands each click on its view to the content screen's shareInStoreList method; the clicked view
 * is not used.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentConfirmClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentConfirmClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareInStoreList();
  }
}
