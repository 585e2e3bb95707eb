/*
 * Dismisses the progress view, then passes the returned data to activity.onUserSaved on success or
 * the error code to activity.onErrorResult on failure.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

// 用户信息编辑回调
class UserEditResponse implements ResponseListener {

    private final EditUserActivity activity;

    UserEditResponse(EditUserActivity activity) {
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
