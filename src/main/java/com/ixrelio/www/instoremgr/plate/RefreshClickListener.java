/*
 * Calls the list screen's clearFilters on each click of its view, ignoring which view was clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  RefreshClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.clearFilters();
  }
}
