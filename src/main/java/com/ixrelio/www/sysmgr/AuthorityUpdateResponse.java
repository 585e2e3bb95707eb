/*
 * Handles the server reply to an authority change: it hides the progress view, then on success
 * hands the activity the selection flag and value captured when the request was made, and on
 * failure passes the error code to the activity's error handler.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AuthorityUpdateResponse implements ResponseListener {
    private final AuthorityActivity activity;
    private final boolean selected;
    private final String value;

    AuthorityUpdateResponse(final AuthorityActivity activity, final boolean selected, final String value) {
        this.activity = activity;
        this.selected = selected;
        this.value = value;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.onRoleConfigured(selected, value);
        }
        else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
