/*
 * On a successful lookup, calls checkGroupInvitation with the group, the earlier User and the
 * parent's hint and forwards the result to the delegate. Failures produce no delegate call.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

class GroupInviteResultCallback implements Callback
{
    final GroupInviteCallback parent;
    final User user;

    GroupInviteResultCallback(GroupInviteCallback parent, User user)
    {
        this.parent = parent;
        this.user = user;
    }

    @Override
	public void onCallback(Result result)
    {
        if (result.success)
            this.parent.owner.delegate.onResult(this.parent.owner.checkGroupInvitation(result.group, this.user, this.parent.hint));
    }
}
