/*
 * Handles the code-verification reply: both outcomes dismiss the progress view, and success passes
 * the response with the phone captured when the request was built, so the result stays tied to
 * that number even if the field has changed since.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

// 验证手机号 验证码 验证结果回调
class MobileCheckResponseCallback extends VolleyResponseHandler {

    final MobileCheckFragment fragment;
    final String phone;

    MobileCheckResponseCallback(MobileCheckFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        fragment.getBasicActivity().dismissProgressView();
        fragment.onVerifyResult(response, phone);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        fragment.getBasicActivity().dismissProgressView();
    }

}
