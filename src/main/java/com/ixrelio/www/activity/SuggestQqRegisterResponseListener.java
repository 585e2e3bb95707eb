/*
 * Acts on the server's QQ openId check. Success logs in with the returned data, an unknown user
 * goes to the register screen with the QQ profile, and any other code goes to the error handler.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.ixrelio.www.wxapi.AuthUserInfo;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SuggestQqRegisterResponseListener
        implements ResponseListener {

    final AuthUserInfo userInfo;

    final SuggestQqLoginListener listener;

    SuggestQqRegisterResponseListener(SuggestQqLoginListener listener, AuthUserInfo info) {

        this.listener = listener;

        this.userInfo = info;
    }

    @Override
    public void onResponse(ResponseData data) {

        if (data.success) {

            listener.activity.analyzeLoginResult(data.data, "123456");

        } else {
            String errorCode = data.errorCode;

            // Only the exact code U_NOT_EXIST leads to registration, and errorCode must be
            // non-null here.
            if (errorCode.equals("U_NOT_EXIST")) {

                Intent intent = new Intent(listener.activity, WeiXinRegisterActivity.class);

                intent.putExtra("DATA", userInfo);

                listener.activity.startActivity(intent);

            } else {

                listener.activity.onErrorResult(errorCode);
            }
        }
    }
}
