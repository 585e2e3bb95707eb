package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Passes the User, name and hint to checkInvitationReceived, which takes them as group id and
 * invitation id.
 */
class ContactNamedCallback implements User.Callback
{
    final ChatEventListener owner;
    final String name;
    final String hint;

    ContactNamedCallback(ChatEventListener owner, String name, String hint)
    {
        this.owner = owner;
        this.name = name;
        this.hint = hint;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkInvitationReceived(user, this.name, this.hint));
    }
}
