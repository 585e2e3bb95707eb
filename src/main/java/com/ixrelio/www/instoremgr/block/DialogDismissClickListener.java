/*
 * Click handler that dismisses the AddBlockDialogFragment it was built with.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final AddBlockDialogFragment dialog;

    DialogDismissClickListener(AddBlockDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
