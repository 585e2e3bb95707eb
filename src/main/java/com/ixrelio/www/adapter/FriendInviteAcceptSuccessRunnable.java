/*
 * Finishes an accepted friend request on the UI thread. It closes the dialog, saves the new
 * contact, and marks the message agreed (status 4). It then sends the new friend a first chat
 * message flagged is_system_smg and posts an EmptyHolderE.
 */
package com.ixrelio.www.adapter;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixrelio.www.event.EmptyHolderE;

import de.greenrobot.event.EventBus;

class FriendInviteAcceptSuccessRunnable implements Runnable {
    final FriendInviteAcceptRunnable listener;

    FriendInviteAcceptSuccessRunnable(FriendInviteAcceptRunnable listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
        // 保存用户数据
        UserDao dao = new UserDao(listener.adapter.context);
        // The contact is saved inside FriendContactSaveCallback when User.get calls it back; the
        // status change below does not depend on it.
        User.get(listener.message.fromUserName, new FriendContactSaveCallback(this, dao));
        listener.message.status = 4;
        listener.message.save();
        listener.adapter.notifyDataSetChanged();

        EMMessage emms = EMMessage.createTxtSendMessage("我们已经是好友了，一起愉快的聊天吧", listener.message.fromUserCode);
        emms.setAttribute("is_system_smg", true);
        EMClient.getInstance().chatManager().sendMessage(emms);

        EventBus.getDefault().post(new EmptyHolderE());
    }
}
