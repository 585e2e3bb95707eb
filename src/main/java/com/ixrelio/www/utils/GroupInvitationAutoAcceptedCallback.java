/*
 * Holds a group id and hint. When the User arrives, it looks up the group and hands both to
 * GroupInvitationAutoAcceptedResultCallback, which reads the hint.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader;

class GroupInvitationAutoAcceptedCallback implements User.Callback
{
    final ChatEventListener owner;
    final String groupId;
    final String hint;

    GroupInvitationAutoAcceptedCallback(ChatEventListener owner, String groupId, String hint)
    {
        this.owner = owner;
        this.groupId = groupId;
        this.hint = hint;
    }

    @Override
	public void onCallback(User user)
    {
        HxGroupHeader.get(this.groupId, new GroupInvitationAutoAcceptedResultCallback(this, user));
    }
}
