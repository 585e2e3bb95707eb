/*
 * Runs when the reason dialog opened by refuseGroup is confirmed. It stores the typed text as the
 * message's reason, calls refuseGroupApply, then marks the message refused (status 5), saves it
 * and redraws the list.
 */
package com.ixrelio.www.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.event.EmptyHolderE;
import com.ixrelio.www.utils.TextInputClickListener;

import de.greenrobot.event.EventBus;

class GroupRefuseReasonClickListener extends TextInputClickListener {
    final ContactListAdapter adapter;
    final ProgressDialog dialog;
    final InviteMessage message;

    GroupRefuseReasonClickListener(ContactListAdapter adapter, ProgressDialog dialog, InviteMessage message) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v, String content) {
        // The dialog is shown and dismissed within this one call, around the refusal and the save.
        dialog.show();
        message.reason = content;
        message.refuseGroupApply();
        message.status = 5;
        message.save();
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EmptyHolderE());
        dialog.dismiss();
    }
}
