/*
 * Calls the list screen's showDatePicker with true on each click, the counterpart of
 * ToggleOffClickListener.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ToggleOnClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  ToggleOnClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.showDatePicker(true);
  }
}
