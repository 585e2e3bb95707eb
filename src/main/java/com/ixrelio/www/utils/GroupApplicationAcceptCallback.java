/*
 * First stage of a two-step lookup: once the User arrives, it fetches the HxGroupHeader for the
 * stored group id and hands both to GroupApplicationAcceptResultCallback.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader;

class GroupApplicationAcceptCallback implements User.Callback
{
    final ChatEventListener owner;
    final String groupId;

    GroupApplicationAcceptCallback(ChatEventListener owner, String groupId)
    {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
	public void onCallback(User user)
    {
        HxGroupHeader.get(this.groupId, new GroupApplicationAcceptResultCallback(this, user));
    }
}
