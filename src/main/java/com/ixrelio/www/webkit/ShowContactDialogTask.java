/*
 * Shows the contact detail dialog for a name, phone and avatar url. It keeps the two page
 * callbacks, which ContactDialogBinder's buttons and cancel listener run later. DialogHelper
 * builds the dialog from the binder, and show is then called on it.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;

import com.ixrelio.www.utils.DialogHelper;

final class ShowContactDialogTask implements Runnable {

    final String name;
    final String phone;
    final String avatarUrl;
    final String confirmCallback;
    final String cancelCallback;
    final JsInterationCompat jsInterationCompat;

    ShowContactDialogTask(JsInterationCompat jsInterationCompat, String name, String phone, String avatarUrl, String confirmCallback, String cancelCallback) {
        this.jsInterationCompat = jsInterationCompat;
        this.name = name;
        this.phone = phone;
        this.avatarUrl = avatarUrl;
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void run() {
        final Dialog dialog = DialogHelper.showDialog(jsInterationCompat.activity, new ContactDialogBinder(this));
        dialog.show();
    }
}
