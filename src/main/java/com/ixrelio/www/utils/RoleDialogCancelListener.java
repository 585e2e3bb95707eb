/*
 * Click handler that closes the role selector dialog with dismiss, so cancel handling registered
 * on the dialog does not run.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

class RoleDialogCancelListener implements View.OnClickListener {
    final DialogUtils dialogUtils;
    final Dialog dialog;

    RoleDialogCancelListener(DialogUtils dialogutils, Dialog dialog) {
        dialogUtils = dialogutils;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
