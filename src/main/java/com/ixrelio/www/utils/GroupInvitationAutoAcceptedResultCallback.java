/*
 * On a successful lookup, calls checkGroupApplicationDeclined with the group, the earlier User and
 * the parent's hint and forwards the boolean to the delegate. A failed lookup produces no delegate
 * call.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

class GroupInvitationAutoAcceptedResultCallback implements Callback
{
    final GroupInvitationAutoAcceptedCallback parent;
    final User user;

    GroupInvitationAutoAcceptedResultCallback(GroupInvitationAutoAcceptedCallback parent, User user)
    {
        this.parent = parent;
        this.user = user;
    }

    @Override
	public void onCallback(Result result)
    {
        if (result.success)
            this.parent.owner.delegate.onResult(this.parent.owner.checkGroupApplicationDeclined(result.group, this.user, this.parent.hint));
    }
}
