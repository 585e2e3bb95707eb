package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

/**
 * Passes the User, parent name and parent id to checkInvitationReceived, which takes them as
 * group id and invitation id.
 */
class AttachInviteReceivedCallback implements User.Callback
{
    final ChatEventListener owner;
    final String parentName;
    final String parentId;

    AttachInviteReceivedCallback(ChatEventListener owner, String parentName, String parentId)
    {
        this.owner = owner;
        this.parentName = parentName;
        this.parentId = parentId;
    }

    @Override
	public void onCallback(User user)
    {
        this.owner.delegate.onResult(this.owner.checkInvitationReceived(user, this.parentName, this.parentId));
    }
}
