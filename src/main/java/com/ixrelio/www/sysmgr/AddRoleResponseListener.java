/*
 * Receives the server reply to a role creation request. It hides the progress view, then passes
 * either the returned data to onRoleCreated or the error code to onErrorResult.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AddRoleResponseListener implements ResponseListener {
    final AddRoleActivity activity;

    AddRoleResponseListener(AddRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // The progress view is dismissed before the branch, so it closes on success and on failure
        // alike.
        activity.dismissProgressView();
        if (responseData.success) {
            activity.onRoleCreated(responseData.data);
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
