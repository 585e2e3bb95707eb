/*
 * Cancel button of the download dialog. It dismisses the dialog, then reports the update mode to
 * the caller's listener. If there is no listener and the update is forced, it closes every
 * activity and exits the process.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.StoneApplication;

class UpdateCancelClickListener implements View.OnClickListener {
    final UpdateManager updater;
    final Dialog dialog;

    UpdateCancelClickListener(UpdateManager updater,
                              Dialog dialog) {
        this.updater = updater;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (updater.listener != null) {
            updater.listener.onPageSelected(updater.updateInfo.updateMode);
        } else if (updater.updateInfo.isForced()) {
            ((StoneApplication) StoneApplication.context)
                    .finishAllActivities();
            // Runs only after finishAllActivities; no code after this line executes.
            System.exit(0);
        }
    }
}
