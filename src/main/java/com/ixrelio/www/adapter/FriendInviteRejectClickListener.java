/*
 * Click handler for the refuse button of a pending friend request row. It passes the row's message
 * to rejectInvitation, which declines it on a worker thread.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

class FriendInviteRejectClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    FriendInviteRejectClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.rejectInvitation(message);
    }
}
