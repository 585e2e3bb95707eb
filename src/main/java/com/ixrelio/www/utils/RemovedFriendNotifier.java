/*
 * Runnable that checkContactDeleted posts to the chat screen's UI thread. It shows a toast with
 * the removed user's nick, using the listener's context, then finishes the open chat activity.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import dortevo.framework.util.ToastUtils;

class RemovedFriendNotifier implements Runnable
{
    final ContactEventListener owner;
    final User user;

    RemovedFriendNotifier(ContactEventListener owner, User user)
    {
        this.owner = owner;
        this.user = user;
    }
    @Override
	public void run()
    {
        ToastUtils.show(this.owner.context, this.user.getNick() + "已把你从他好友列表里移除", 0);
        ChatActivity.activityInstance.finish();
    }
}
