package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Refuses an invitation to join a group.
 */
class GroupInviteRefuseClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    GroupInviteRefuseClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseGroup(message);
    }
}
