package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

/**
 * Second stage: on a successful group lookup, calls checkGroupMemberAdded with that group and the
 * earlier User and forwards the boolean to the delegate; on a failed lookup the delegate is not
 * called.
 */
class GroupApplicationAcceptResultCallback implements Callback
{
    final GroupApplicationAcceptCallback parent;
    final User user;

    GroupApplicationAcceptResultCallback(GroupApplicationAcceptCallback parent, User user)
    {
        this.parent = parent;
        this.user = user;
    }

    @Override
	public void onCallback(Result result)
    {
        if (result.success)
            this.parent.owner.delegate.onResult(this.parent.owner.checkGroupMemberAdded(result.group, this.user));
    }
}
