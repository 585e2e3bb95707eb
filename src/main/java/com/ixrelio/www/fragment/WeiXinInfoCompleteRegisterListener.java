/*
 * Handles the reply to registration, but only while the fragment is still attached. It dismisses
 * the progress view, then on success posts an EmptyHolderV event, shows a toast and hands the
 * response data to the activity's login handling. Verification-code errors become toasts, and
 * other codes go to onErrorResult.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.activity.WeiXinRegisterActivity;

import de.greenrobot.event.EventBus;

import com.ixrelio.www.event.EmptyHolderV;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class WeiXinInfoCompleteRegisterListener implements ResponseListener {
    final WeiXinInfoCompleteFragment fragment;

    WeiXinInfoCompleteRegisterListener(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void onResponse(ResponseData response) {
        // A reply that arrives after the fragment is detached is dropped without any UI change.
        // The host activity must be a WeiXinRegisterActivity for the cast below.
        if (this.fragment.isAdded()) {
            WeiXinRegisterActivity registerActivity = (WeiXinRegisterActivity) this.fragment.getActivity();
            registerActivity.dismissProgressView();
            if (response.success) {
                EventBus.getDefault().post(new EmptyHolderV());
                this.fragment.showToast("注册成功，您的初始密码为123456，请尽快前往个人中心修改");
                // The same fixed initial password shown in the toast is passed along with the
                // login data.
                registerActivity.analyzeLoginResult(response.data, "123456");
                return;
            }
            String errorCode = response.error;
            if (errorCode.equals("INVALID")) {
                this.fragment.showToast("验证码错误");
            } else if (errorCode.equals("TIME_OUT")) {
                this.fragment.showToast("验证码超时，请重新获取");
            } else {
                registerActivity.onErrorResult(errorCode);
            }
        }
    }
}
