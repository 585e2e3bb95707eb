package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Relays a resolved User to checkContactRefused and forwards the boolean result.
 */
class ContactRefusedCallback implements User.Callback
{
    final ChatEventListener owner;

    ContactRefusedCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactRefused(user));
    }
}
