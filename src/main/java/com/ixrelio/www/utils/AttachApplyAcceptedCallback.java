/*
 * When a User is delivered, runs checkAttachApplyAccept on the owner and reports its boolean to
 * the owner's delegate as the result.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

class AttachApplyAcceptedCallback implements User.Callback
{
    final ChatEventListener owner;

    AttachApplyAcceptedCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkAttachApplyAccept(user));
    }
}
