package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Refuses an application to join a group.
 */
class GroupApplyRefuseClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    GroupApplyRefuseClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseGroup(message);
    }
}
