/*
 * UI-thread step after a friend request is declined. It closes the dialog, saves the message as
 * refused (status 5), redraws the list and posts an EmptyHolderE.
 */
package com.ixrelio.www.adapter;

import de.greenrobot.event.EventBus;

import com.ixrelio.www.event.EmptyHolderE;

class FriendInviteRejectSuccessRunnable implements Runnable {
    final FriendInviteRejectRunnable listener;

    FriendInviteRejectSuccessRunnable(FriendInviteRejectRunnable listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
        listener.message.status = 5;
        listener.message.save();

        // 刷新列表
        listener.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EmptyHolderE());
    }
}
