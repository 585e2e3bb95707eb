/*
 * Passes every click on its view to the content screen's onDeleteClicked, the same target
 * ContentActionClickListener calls.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentDeleteClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentDeleteClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.onDeleteClicked();
  }
}
