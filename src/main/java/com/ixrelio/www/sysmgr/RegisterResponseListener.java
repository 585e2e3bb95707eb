package com.ixrelio.www.sysmgr;

import dortevo.framework.http.ResponseData;
import dortevo.framework.http.ResponseListener;

/**
 * Routes the register request's reply to the fragment.
 */
class RegisterResponseListener implements ResponseListener {
    final RegisterFragment fragment;

    RegisterResponseListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            fragment.onRegisterResult(responseData.data);
        } else {
            fragment.getBasicActivity().dismissProgressView();
            fragment.getBasicActivity().onErrorResult(responseData.errorCode);
        }
    }
}
