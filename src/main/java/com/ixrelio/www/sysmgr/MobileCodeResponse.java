/*
 * Success only shows a code-sent toast; any failure sets countdownStopped so
 * MobileCountdownRunnable stops at its next tick and restores the button.
 */
package com.ixrelio.www.sysmgr;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

// 验证手机号 发送验证码回调
class MobileCodeResponse implements ResponseListener {

    final MobileCheckFragment fragment;

    MobileCodeResponse(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            fragment.showToast("验证码已发送,请及时查收");
        } else {
            fragment.countdownStopped = true;
            // The daily-limit code MAX_MSG_QTY gets a dedicated toast; all other codes go to the
            // activity's shared handler.
            if (responseData.errorCode.equals("MAX_MSG_QTY")) {
                fragment.showToast("该手机号当日验证次数达到上限");
            } else {
                fragment.getBasicActivity().onErrorResult(responseData.errorCode);
            }
        }
    }

}
