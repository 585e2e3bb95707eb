/*
 * Closes the in-store list screen whenever its view is clicked, by calling finish on it.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  FinishClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(final View v) {
    activity.finish();
  }
}
