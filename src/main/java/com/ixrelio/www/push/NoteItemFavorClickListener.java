/*
 * Handles the favourite button: it does nothing without a listId, shows a toast when isDeleted is
 * set, and otherwise adds the favourite once verification passes.
 */
package com.ixrelio.www.push;

import android.text.TextUtils;
import android.view.View;

import com.ixrelio.www.utils.VerifyUtils;

class NoteItemFavorClickListener implements View.OnClickListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  NoteItemFavorClickListener(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!TextUtils.isEmpty(activity.listId)) {
      if (activity.isDeleted) {
        activity.toast("该信息已被删除");
      } else {
        if (VerifyUtils.checkVerify(activity)) {
          activity.addFavor(activity.listId);
        }
      }
    }
  }
}
