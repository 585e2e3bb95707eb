package com.ixrelio.www.instoremgr.plate;

import android.view.View;

/**
 * Saves the content being edited.
 */
class ContentSaveClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentSaveClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveContent();
  }
}
