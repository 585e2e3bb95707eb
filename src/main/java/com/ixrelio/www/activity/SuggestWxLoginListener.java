/*
 * Handles the server's reply to a WeChat login the same way as the QQ check. Success logs in with
 * the returned data, U_NOT_EXIST opens registration with the WeChat profile, and any other code
 * goes to the error handler.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.ixrelio.www.wxapi.AuthUserInfo;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SuggestWxLoginListener
        implements ResponseListener {

    final AuthUserInfo userInfo;

    final SuggestUserLoginActivity activity;

    SuggestWxLoginListener(SuggestUserLoginActivity activity, AuthUserInfo info) {

        this.activity = activity;

        this.userInfo = info;
    }

    @Override
    public void onResponse(ResponseData data) {

        if (data.success) {

            activity.analyzeLoginResult(data.data, "123456");

        } else {

            String errorCode = data.errorCode;

            // errorCode is read without a null check, so a failed reply must carry one.
            if (errorCode.equals("U_NOT_EXIST")) {

                Intent intent = new Intent(activity, WeiXinRegisterActivity.class);

                intent.putExtra("DATA", userInfo);

                activity.startActivity(intent);

            } else {

                activity.onErrorResult(errorCode);
            }
        }
    }
}
