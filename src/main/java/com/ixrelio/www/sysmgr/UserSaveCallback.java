package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * Reply to the user update: the saved user goes to onUserSaved, a failure to the error handler.
 */
class UserSaveCallback implements ResponseListener {
    final EditUserActivity activity;

    UserSaveCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.onUserSaved(responseData.data);
        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
