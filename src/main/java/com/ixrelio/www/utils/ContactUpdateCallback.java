package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Relays a resolved User to checkContactRefused and forwards the boolean result.
 */
class ContactUpdateCallback implements User.Callback
{
    final ChatEventListener owner;

    ContactUpdateCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactRefused(user));
    }
}
