package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Accepts an invitation to join a group.
 */
class GroupApplyAgreeClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    GroupApplyAgreeClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.agreeGroupApply(message);
    }
}
