/*
 * When a User is delivered, runs the owner's checkContactAdded with it and reports the boolean to
 * the owner's delegate.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

class AddFriendCallback implements User.Callback
{
    final ChatEventListener owner;

    AddFriendCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactAdded(user));
    }
}
