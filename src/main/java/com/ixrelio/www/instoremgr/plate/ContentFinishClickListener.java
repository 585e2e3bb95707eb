/*
 * Closes the content screen by calling its finish method whenever the attached view is clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ContentFinishClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentFinishClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
