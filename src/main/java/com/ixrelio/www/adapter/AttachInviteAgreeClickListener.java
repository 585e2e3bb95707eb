package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Asks before accepting an invitation to join an enterprise.
 */
class AttachInviteAgreeClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    AttachInviteAgreeClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.showAttachInviteDialog(message);
    }
}
