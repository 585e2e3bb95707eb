/*
 * Later/ignore button of the update dialog. It dismisses the dialog and, if a listener is set,
 * passes it the update mode through onPageSelected.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

class UpdateDialogDismissListener implements View.OnClickListener {
    final UpdateManager updater;
    final Dialog dialog;

    UpdateDialogDismissListener(UpdateManager updater,
                                Dialog dialog) {
        this.updater = updater;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (updater.listener != null) {
            updater.listener.onPageSelected(updater.updateInfo.updateMode);
        }
    }
}
