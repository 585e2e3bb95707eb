/*
 * Calls the list screen's showDatePicker with false on each click; ToggleOnClickListener makes the
 * same call with true.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ToggleOffClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  ToggleOffClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.showDatePicker(false);
  }
}
