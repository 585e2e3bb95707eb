/*
 * Handles the version-check reply. On success it signals the listener through onAdd and parses the
 * version info, unless the activity is finishing, since that step may show a dialog on it. On
 * failure it signals the listener through onDelete.
 */
package com.ixrelio.www.utils;

import android.app.Activity;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UpdateCheckCallback implements ResponseListener {
    final UpdateManager updater;
    final Activity activity;

    UpdateCheckCallback(UpdateManager updater,
                        Activity activity) {
        this.updater = updater;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.success) {
            if (updater.listener != null) {
                updater.listener.onAdd();
            }
            if (!activity.isFinishing()) {
                updater.parseVersionInfo(activity, response.data);
            }
        } else {
            if (updater.listener != null) {
                updater.listener.onDelete();
            }
        }
    }
}
