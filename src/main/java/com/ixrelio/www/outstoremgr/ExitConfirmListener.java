/*
 * Handles the confirm button of the exit dialog by making the out-store activity save and close.
 */
package com.ixrelio.www.outstoremgr;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

  final BasiceOutStoreActivity activity;

  ExitConfirmListener(BasiceOutStoreActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.saveAndClose();
  }
}
