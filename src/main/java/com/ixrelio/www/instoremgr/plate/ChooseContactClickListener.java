/*
 * Forwards every click on its view to the list screen's chooseContact method, ignoring which view
 * was clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class ChooseContactClickListener implements View.OnClickListener {
  final PlateInStoreListActivity activity;

  ChooseContactClickListener(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.chooseContact();
  }
}
