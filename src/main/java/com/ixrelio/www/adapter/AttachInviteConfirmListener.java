package com.ixrelio.www.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * Confirms joining the enterprise: closes the question and sends the acceptance with a progress
 * dialog until the reply.
 */
class AttachInviteConfirmListener implements View.OnClickListener {
    final AttachInviteDialog owner;
    final Dialog dialog;

    AttachInviteConfirmListener(AttachInviteDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ProgressDialog pd = new ProgressDialog(owner.adapter.context);
        pd.setMessage("正在同意...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        owner.message.agreeAttachInvite(new AttachInviteAgreeCallback(owner.adapter, pd, owner.message));
    }
}
