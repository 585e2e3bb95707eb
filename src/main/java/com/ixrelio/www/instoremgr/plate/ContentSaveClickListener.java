/*
 * Forwards each click, ignoring the view, to the content screen's openEditActivity;
 * ContentCalcClickListener makes the identical call.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

/**
 * Opens the edit screen for the content.
 */
class ContentSaveClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentSaveClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.openEditActivity();
  }
}
