/*
 * Send button handler: it runs the page's confirmCallback, then dismisses the dialog.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;
import android.view.View;

final class ContactDialogSendListener implements View.OnClickListener {

    final Dialog dialog;
    final ContactDialogBinder binder;

    ContactDialogSendListener(ContactDialogBinder binder, Dialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The stored string is appended to the prefix as is, so it must be a complete script, such
        // as doSend().
        binder.task.jsInterationCompat.provider.runJavascript("javascript:" + binder.task.confirmCallback);
        dialog.dismiss();
    }
}
