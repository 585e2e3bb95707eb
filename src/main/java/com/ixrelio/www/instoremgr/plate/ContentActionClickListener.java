/*
 * Routes any click on its view to the content screen's onDeleteClicked, the same method
 * ContentDeleteClickListener calls.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentActionClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentActionClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.onDeleteClicked();
  }
}
