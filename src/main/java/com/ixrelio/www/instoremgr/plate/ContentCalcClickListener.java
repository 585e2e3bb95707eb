/*
 * Sends any click on its view to the content screen's openEditActivity, the same call
 * ContentSaveClickListener makes.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentCalcClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentCalcClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.openEditActivity();
  }
}
