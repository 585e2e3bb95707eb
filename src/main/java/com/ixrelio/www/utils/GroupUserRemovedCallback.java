/*
 * Handles a group lookup result: on success, checkGroupAvailable runs with the group and its
 * boolean goes to the owner's delegate; an unsuccessful result is ignored.
 */
package com.ixrelio.www.utils;

import com.ixrelio.contentobj.HxGroupHeader.Callback;
import com.ixrelio.contentobj.HxGroupHeader.Result;

class GroupUserRemovedCallback implements Callback
{
    final ChatEventListener owner;

    GroupUserRemovedCallback(ChatEventListener owner)
    {
        this.owner = owner;
    }

    @Override
	public void onCallback(Result result)
    {
        if (result.success)
            this.owner.delegate.onResult(this.owner.checkGroupAvailable(result.group));
    }
}
