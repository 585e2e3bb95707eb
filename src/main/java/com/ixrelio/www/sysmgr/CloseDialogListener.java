/*
 * Click handler that dismisses its name-editing dialog fragment without reading or passing on any
 * input.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final EditNameDialogFragment dialog;

    CloseDialogListener(EditNameDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
