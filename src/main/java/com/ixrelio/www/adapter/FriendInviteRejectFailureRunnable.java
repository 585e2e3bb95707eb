/*
 * Runs on the UI thread when declining a friend request throws a HyphenateException. It closes the
 * dialog and shows a toast of 拒绝失败 followed by the exception message.
 */
package com.ixrelio.www.adapter;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;

class FriendInviteRejectFailureRunnable implements Runnable {
    final FriendInviteRejectRunnable listener;
    final HyphenateException exception;

    FriendInviteRejectFailureRunnable(FriendInviteRejectRunnable listener, HyphenateException exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
        Toast.makeText(listener.adapter.context, "拒绝失败" + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
