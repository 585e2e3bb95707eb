/*
 * Declines a friend request through the chat SDK on the thread that rejectInvitation starts.
 * Success goes to FriendInviteRejectSuccessRunnable and a HyphenateException to
 * FriendInviteRejectFailureRunnable.
 */
package com.ixrelio.www.adapter;

import android.app.Activity;
import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ixrelio.contentobj.InviteMessage;

class FriendInviteRejectRunnable implements Runnable {
    final ContactListAdapter adapter;
    final InviteMessage message;
    final ProgressDialog dialog;

    FriendInviteRejectRunnable(ContactListAdapter adapter, InviteMessage message, ProgressDialog dialog) {
        this.adapter = adapter;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Both outcomes go through runOnUiThread because they touch the dialog and the list, which
        // needs the adapter's context to be an Activity.
        try {
            // 调用sdk的拒绝方法
            EMClient.getInstance().contactManager().declineInvitation(message.fromUserCode);
            ((Activity) adapter.context).runOnUiThread(new FriendInviteRejectSuccessRunnable(this));
        } catch (final HyphenateException e) {
            e.printStackTrace();
            ((Activity) adapter.context).runOnUiThread(new FriendInviteRejectFailureRunnable(this, e));
        }
    }
}
