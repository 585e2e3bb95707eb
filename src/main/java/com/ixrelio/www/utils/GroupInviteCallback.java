/*
 * Holds a group id and hint. Once the User arrives, it fetches that group's HxGroupHeader and
 * passes it with the User to GroupInviteResultCallback.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader;

class GroupInviteCallback implements User.Callback
{
    final ChatEventListener owner;
    final String groupId;
    final String hint;

    GroupInviteCallback(ChatEventListener owner, String groupId, String hint)
    {
        this.owner = owner;
        this.groupId = groupId;
        this.hint = hint;
    }

    @Override
	public void onCallback(User user)
    {
        HxGroupHeader.get(this.groupId, new GroupInviteResultCallback(this, user));
    }
}
