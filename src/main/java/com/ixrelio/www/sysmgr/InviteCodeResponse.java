/*
 * Reacts to the request that sends a verification code in the invite flow: success only shows a
 * toast, while any failure sets fragment.countdownStopped so the running countdown ends at its
 * next tick.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class InviteCodeResponse implements ResponseListener {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteCodeResponse(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            fragment.showToast("验证码已发送,请及时查收");
        } else {
            fragment.countdownStopped = true;
            // MAX_MSG_QTY gets its own daily-limit toast; every other code goes to the activity's
            // shared error handler.
            if (responseData.errorCode.equals("MAX_MSG_QTY")) {
                fragment.showToast("该手机号当日验证次数达到上限");
            } else {
                fragment.getBasicActivity().onErrorResult(responseData.errorCode);
            }
        }
    }

}
