/*
 * Handles the send-code reply: success toasts a sent notice, while any failure sets codeRequested,
 * which makes CountdownRunnable stop on its next tick and re-enable the button.
 */
package com.ixrelio.www.activity;

import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.ResponseData;

class RebindSendCodeResponse implements ResponseListener {
    final ReBindPhoneActivity activity;

    RebindSendCodeResponse(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        if (data.success) {
            activity.toast("验证码已发送,请及时查收");
        } else {
            activity.codeRequested = true;
            // MAX_MSG_QTY gets its own daily-limit toast.
            if (data.errorCode.equals("MAX_MSG_QTY")) {
                activity.toast("该手机号当日验证次数达到上限");
            } else {
                activity.onErrorResult(data.errorCode);
            }
        }
    }
}
