/*
 * Close button handler; it calls cancel rather than dismiss so that the dialog's cancel listener
 * fires and the page's cancelCallback runs.
 */
package com.ixrelio.www.webkit;

import android.app.Dialog;
import android.view.View;

final class ContactDialogCloseListener implements View.OnClickListener {

    final Dialog dialog;
    final ContactDialogBinder binder;

    ContactDialogCloseListener(ContactDialogBinder binder, Dialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
