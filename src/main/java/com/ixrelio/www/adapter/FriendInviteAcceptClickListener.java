package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Accepts a friend request.
 */
class FriendInviteAcceptClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    FriendInviteAcceptClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.acceptInvitation(message);
    }
}
