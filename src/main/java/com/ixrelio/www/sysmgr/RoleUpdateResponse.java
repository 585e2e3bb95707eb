/*
 * Carries the user name and code captured when the request was made, so a successful role update
 * reaches onUpdateSuccess with the response data and that user; failures go to onErrorResult, and
 * the progress view is dismissed either way.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

// 角色更新UI
class RoleUpdateResponse implements ResponseListener {

    private final EditRoleActivity activity;
    private final String userName;
    private final String userCode;

    RoleUpdateResponse(EditRoleActivity activity, String userName, String userCode) {
        this.activity = activity;
        this.userName = userName;
        this.userCode = userCode;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.onUpdateSuccess(responseData.data, userName, userCode);

        } else {
            activity.onErrorResult(responseData.errorCode);
        }
    }
}
