package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Click handler that calls agreeAttachApply for the row's message.
 */
class FeeListAdapter implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    FeeListAdapter(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.agreeAttachApply(message);
    }
}
