/*
 * Key listener for the download progress dialog. It consumes every key, Back included, by
 * returning true, so keys cannot close the dialog while a download runs.
 */
package com.ixrelio.www.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressBackKeyBlocker implements DialogInterface.OnKeyListener {
    final UpdateManager updater;

    ProgressBackKeyBlocker(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
