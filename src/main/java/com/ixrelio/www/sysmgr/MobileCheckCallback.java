/*
 * Passes the raw response of the registered-phone check to fragment.onCheckResult; errorMessage is
 * empty, so a network error does nothing here.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

// 验证手机号是否注册网络请求
class MobileCheckCallback extends VolleyResponseHandler {

    final MobileCheckFragment fragment;

    MobileCheckCallback(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.onCheckResult(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {

    }
}
