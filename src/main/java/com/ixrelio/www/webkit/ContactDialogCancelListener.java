/*
 * Runs the page's cancelCallback whenever the contact dialog is cancelled, whether by the close
 * button or by another cancel such as the back key.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

final class ContactDialogCancelListener implements DialogInterface.OnCancelListener {

    final ContactDialogBinder binder;

    ContactDialogCancelListener(ContactDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        binder.task.jsInterationCompat.provider.runJavascript("javascript:" + binder.task.cancelCallback);
    }
}
