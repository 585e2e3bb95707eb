/*
 * Network response listener for a login request: success passes the response data and user name to
 * analyzeLoginResult, while failure hides the progress view first and then reports the error
 * through onErrorResult.
 */
package com.ixrelio.www;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class LoginResponseListener implements ResponseListener {
    final BasicActivity activity;
    final String userName;

    LoginResponseListener(BasicActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onResponse(ResponseData result) {
        if (result.success) {
            activity.analyzeLoginResult(result.data, userName);
        } else {
            activity.dismissProgressView();
            activity.onErrorResult(result.error);
        }
    }
}
