/*
 * Opens the owner's notes on the supply-and-demand note screen, but only when
 * VerifyUtils.checkVerify passes for that activity.
 */
package com.ixrelio.www.push;

import android.view.View;

import com.ixrelio.www.utils.VerifyUtils;

class ActionCheckClickListener implements View.OnClickListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  ActionCheckClickListener(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (VerifyUtils.checkVerify(activity)) {
      activity.openOwnerNotes();
    }
  }

}
