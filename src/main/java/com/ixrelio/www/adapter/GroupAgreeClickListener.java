package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Accepts an application to join a group.
 */
class GroupAgreeClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    GroupAgreeClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.agreeGroup(message);
    }
}
