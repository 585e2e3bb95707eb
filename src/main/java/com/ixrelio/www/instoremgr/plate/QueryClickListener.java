/*
 * Runs the list screen's applySearch for every click on the attached view; the view itself is
 * ignored.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class QueryClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  QueryClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.applySearch();
  }
}
