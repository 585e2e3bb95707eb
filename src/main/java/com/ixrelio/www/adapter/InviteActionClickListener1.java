package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Refuses an application to join this enterprise.
 */
class InviteActionClickListener1 implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    InviteActionClickListener1(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseAttachApply(message);
    }
}
