package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Refuses an invitation to join an enterprise.
 */
class AttachInviteRefuseClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    AttachInviteRefuseClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseAttachInvite(message);
    }
}
