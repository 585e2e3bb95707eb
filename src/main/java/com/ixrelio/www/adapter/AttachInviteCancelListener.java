package com.ixrelio.www.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the join question without answering the invitation.
 */
class AttachInviteCancelListener implements View.OnClickListener {
    final Dialog dialog;

    AttachInviteCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
