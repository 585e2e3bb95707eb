package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Relays a resolved User to checkContactAgreed and forwards the boolean result.
 */
class ContactSyncCallback implements User.Callback
{
    final ChatEventListener owner;

    ContactSyncCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactAgreed(user));
    }
}
