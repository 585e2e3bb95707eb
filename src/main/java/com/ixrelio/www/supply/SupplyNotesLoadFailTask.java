package com.ixrelio.www.supply;

import android.view.View;

import com.ixrelio.www.R;

/**
 * Runs on the UI thread when a page of supplies can't be read, and ends the load as a failed
 * request does, and the rows shown stay as they were.
 */
class SupplyNotesLoadFailTask implements Runnable {

  final SupplyNotesActivity activity;

  SupplyNotesLoadFailTask(SupplyNotesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.findViewById(R.id.iv_loading).setVisibility(View.GONE);
    activity.emptyView.setVisibility(activity.supplies.size() == 0 ? View.VISIBLE : View.GONE);
    activity.refreshList.onRefreshComplete();
  }
}
