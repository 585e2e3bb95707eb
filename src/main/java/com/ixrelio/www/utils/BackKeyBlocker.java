/*
 * Dialog key listener that consumes every key event, Back included, by always returning true, so
 * keys can never close the dialog it is attached to.
 */
package com.ixrelio.www.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyBlocker implements DialogInterface.OnKeyListener {
    final UpdateManager updater;

    BackKeyBlocker(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
