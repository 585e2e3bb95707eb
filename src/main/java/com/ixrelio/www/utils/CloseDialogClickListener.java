/*
 * Click handler that closes the given dialog by handing it to the shared AppSettings instance
 * instead of dismissing it directly; the stored DialogUtils reference is not read here.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.api.AppSettings;

class CloseDialogClickListener implements android.view.View.OnClickListener {
    final DialogUtils dialogUtils;
    final Dialog dialog;

    CloseDialogClickListener(DialogUtils dialogutils, Dialog dialog) {
        dialogUtils = dialogutils;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSettings.getInstance().dismissDialog(dialog);
    }
}
