package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Relays a resolved User to checkContactDeleted and forwards the boolean result.
 */
class ContactRemoveCallback implements User.Callback
{
    final ChatEventListener owner;

    ContactRemoveCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactDeleted(user));
    }
}
