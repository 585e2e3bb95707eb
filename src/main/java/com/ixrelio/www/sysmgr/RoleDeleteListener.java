/*
 * Handles the server reply to deleting a role. It dismisses the progress view, then passes the
 * role held by this listener to onDeleteSuccess on success, or reports the error code on failure.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.contentobj.StoneRole;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class RoleDeleteListener implements ResponseListener {
    final RoleActivity activity;
    /**
     * Captured when the listener is built, so the reply acts on that role even if the list has
     * changed since then.
     */
    final StoneRole role;

    RoleDeleteListener(RoleActivity activity, StoneRole role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.onDeleteSuccess(role);
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
