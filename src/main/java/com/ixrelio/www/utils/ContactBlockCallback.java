package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Relays a resolved User to checkAttachApplyRefuse and forwards the boolean result.
 */
class ContactBlockCallback implements User.Callback
{
    final ChatEventListener owner;

    ContactBlockCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkAttachApplyRefuse(user));
    }
}
