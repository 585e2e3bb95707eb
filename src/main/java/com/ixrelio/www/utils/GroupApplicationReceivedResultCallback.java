/*
 * On a successful lookup, calls checkGroupApplication with the group, the earlier User and the
 * parent's hint and forwards the boolean to the delegate. A failed lookup produces no delegate
 * call.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

class GroupApplicationReceivedResultCallback implements Callback
{
    final GroupApplicationReceivedCallback parent;
    final User user;

    GroupApplicationReceivedResultCallback(GroupApplicationReceivedCallback parent, User user)
    {
        this.parent = parent;
        this.user = user;
    }

    @Override
	public void onCallback(Result result)
    {
        if (result.success)
            this.parent.owner.delegate.onResult(this.parent.owner.checkGroupApplication(result.group, this.user, this.parent.hint));
    }
}
