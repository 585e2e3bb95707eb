/*
 * When a User is delivered, runs the owner's checkAttachApply with it and reports the boolean to
 * the owner's delegate.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

class AttachApplyReceivedCallback implements User.Callback
{
    final ChatEventListener owner;

    AttachApplyReceivedCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkAttachApply(user));
    }
}
