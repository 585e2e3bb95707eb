/*
 * When a User is delivered, runs checkAttachApplyRefuse on the owner and reports its boolean to
 * the owner's delegate as the result.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

class AttachApplyRefusedCallback implements User.Callback
{
    final ChatEventListener owner;

    AttachApplyRefusedCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkAttachApplyRefuse(user));
    }
}
