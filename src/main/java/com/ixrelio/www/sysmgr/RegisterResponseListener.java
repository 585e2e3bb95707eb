/*
 * Routes the registration reply. Success passes the data to the fragment's onRegisterSuccess;
 * failure dismisses the host activity's progress view and reports the error code.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class RegisterResponseListener implements ResponseListener {
    final RegisterFragment fragment;

    RegisterResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            // This path does not dismiss the progress view itself.
            fragment.onRegisterSuccess(responseData.data);
        } else {
            fragment.getBasicActivity().dismissProgressView();
            fragment.getBasicActivity().onErrorResult(responseData.errorCode);
        }
    }
}
