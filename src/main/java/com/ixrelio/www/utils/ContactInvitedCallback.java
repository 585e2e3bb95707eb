package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Passes the User and the stored name to checkContactInvited, where the name is used as the
 * reason.
 */
class ContactInvitedCallback implements User.Callback
{
    final ChatEventListener owner;
    final String name;

    ContactInvitedCallback(ChatEventListener owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactInvited(user, this.name));
    }
}
