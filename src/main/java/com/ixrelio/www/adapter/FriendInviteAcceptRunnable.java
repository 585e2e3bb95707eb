package com.ixrelio.www.adapter;

import android.app.Activity;
import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.InviteMessage;

/**
 * Runs on a worker thread. It accepts the friend request by fromUserCode. Any exception, not only
 * the SDK one, is sent to FriendInviteAcceptFailureRunnable.
 */
class FriendInviteAcceptRunnable implements Runnable {
    final ContactListAdapter adapter;
    final InviteMessage message;
    final ProgressDialog dialog;

    FriendInviteAcceptRunnable(ContactListAdapter adapter, InviteMessage message, ProgressDialog dialog) {
        this.adapter = adapter;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // 调用sdk的同意方法
            EMClient.getInstance().contactManager().acceptInvitation(message.fromUserCode);
            ((Activity) adapter.context).runOnUiThread(new FriendInviteAcceptSuccessRunnable(this));
        } catch (final Exception e) {
            ((Activity) adapter.context).runOnUiThread(new FriendInviteAcceptFailureRunnable(this, e));
        }
    }
}
