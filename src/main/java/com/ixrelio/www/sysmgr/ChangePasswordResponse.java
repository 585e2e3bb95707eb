/*
 * Completes a password change request. On success it shows a toast, saves the user to the history
 * table with an empty string as the second value, keeping code, image url and phone, then logs out
 * and lets LogoutCallback open the login screen. A U_CHECK_VERIFY_FAIL reply gets its own toast;
 * other errors go to the activity.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.StoneApplication;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ChangePasswordResponse implements ResponseListener {
    /**
     * Package-visible so LogoutCallback can reach the activity through this response.
     */
    final ChangePasswordActivity activity;

    ChangePasswordResponse(final ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        activity.dismissProgressView();
        if (responseData.success) {
            activity.toast("修改密码成功");
            StoneHistoryUserTable.saveHistoryUser(activity.user.getUserCode(), "",
                    activity.user.getUserImageUrl(), activity.user.getUserPhone());
            StoneApplication.getInstance().logout(new LogoutCallback(this));
        } else {
            if ("U_CHECK_VERIFY_FAIL".equals(responseData.errorCode)) {
                activity.toast("密码错误");
            } else {
                activity.onErrorResult(responseData.errorCode);
            }
        }
    }
}
