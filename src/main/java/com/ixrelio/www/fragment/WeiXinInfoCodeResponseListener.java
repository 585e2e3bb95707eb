/*
 * Handles the reply to a verification-code request, and on success it only toasts. On failure it
 * sets sendingCode, so a running countdown stops on its next tick. It then shows a daily-limit
 * toast for "MAX_MSG_QTY" or passes other codes to the activity.
 */
package com.ixrelio.www.fragment;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class WeiXinInfoCodeResponseListener implements ResponseListener {
    final WeiXinInfoCompleteFragment fragment;

    WeiXinInfoCodeResponseListener(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void onResponse(ResponseData response) {
        if (response.success) {
            this.fragment.showToast("验证码已发送,请及时查收");
            return;
        }
        this.fragment.sendingCode = true;
        if (response.error.equals("MAX_MSG_QTY")) {
            this.fragment.showToast("该手机号当日验证次数达到上限");
        } else {
            this.fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}
