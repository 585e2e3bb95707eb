/*
 * Bridges a User lookup to checkContactInvited, keeping the reason from construction until the
 * User is delivered; the boolean outcome goes to the owner's delegate.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Passes the User and the stored reason to checkContactInvited.
 */
class ContactInvitedCallback implements User.Callback
{
    final ChatEventListener owner;
    final String reason;

    ContactInvitedCallback(ChatEventListener owner, String reason)
    {
        this.owner = owner;
        this.reason = reason;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkContactInvited(user, this.reason));
    }
}
