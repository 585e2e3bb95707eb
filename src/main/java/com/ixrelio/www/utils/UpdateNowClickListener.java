/*
 * "Update now" button of the update dialog. It dismisses the dialog; a forced update (mode 1) then
 * opens the in-app download dialog, while any other mode downloads in the background with a
 * progress notification.
 */
package com.ixrelio.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UpdateNowClickListener implements View.OnClickListener {
    final UpdateManager updater;
    final Dialog dialog;
    final Context context;

    UpdateNowClickListener(UpdateManager updater,
                           Dialog dialog, Context context) {
        this.updater = updater;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (updater.updateInfo.isForced()) {
            updater.showDownloadDialog(context);
        } else {
            updater.showProgressNotification();
        }
    }
}
