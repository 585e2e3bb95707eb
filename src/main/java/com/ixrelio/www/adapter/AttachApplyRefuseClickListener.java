package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.InviteMessage;

/**
 * Refuses an application to join this enterprise.
 */
class AttachApplyRefuseClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final InviteMessage message;

    AttachApplyRefuseClickListener(ContactListAdapter adapter, InviteMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseAttachApply(message);
    }
}
