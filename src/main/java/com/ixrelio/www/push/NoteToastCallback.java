/*
 * Receives the favourite result: the message is shown as a toast on success, and on error only
 * when a message was supplied.
 */
package com.ixrelio.www.push;

import com.ixrelio.www.utils.FavorResultListener;

class NoteToastCallback implements FavorResultListener {
  
  final SupplyAndDemmandNoteItemActivity activity;

  NoteToastCallback(SupplyAndDemmandNoteItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String msg) {
    activity.toast(msg);
  }

  @Override
  public void onError(String msg) {
    if (msg != null) {
      activity.toast(msg);
    }
  }
}
