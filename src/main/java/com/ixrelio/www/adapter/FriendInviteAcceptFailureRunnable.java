/*
 * Runs on the UI thread after accepting a friend request throws. It logs the error, closes the
 * dialog and shows a 请先登录 toast for any exception.
 */
package com.ixrelio.www.adapter;

import android.widget.Toast;

import dortevo.framework.util.AppLog;

class FriendInviteAcceptFailureRunnable implements Runnable {
    final FriendInviteAcceptRunnable listener;
    final Exception exception;

    FriendInviteAcceptFailureRunnable(FriendInviteAcceptRunnable listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Appending "" turns a null exception message into the text null.
        AppLog.log("acceptInvitation", exception.getMessage() + "");
        listener.dialog.dismiss();
        Toast.makeText(listener.adapter.context, "请先登录！", Toast.LENGTH_SHORT).show();
    }
}
