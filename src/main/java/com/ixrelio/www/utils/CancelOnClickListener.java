/*
 * Click handler for a dialog's cancel button: it first runs an optional caller listener with the
 * clicked view, then cancels the dialog, so any cancel handling registered on that dialog also
 * fires.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

class CancelOnClickListener implements View.OnClickListener {
    final DialogUtils dialogUtils;
    final Dialog dialog;
    final android.view.View.OnClickListener onCancelClickListener;

    CancelOnClickListener(DialogUtils dialogutils,
                          android.view.View.OnClickListener onclicklistener, Dialog dialog) {
        dialogUtils = dialogutils;
        onCancelClickListener = onclicklistener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (onCancelClickListener != null)
            onCancelClickListener.onClick(view);
        dialog.cancel();
    }
}
