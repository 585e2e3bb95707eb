/*
 * Starts a WeChat login by creating and registering the API. If WeChat is installed, it either
 * reuses a saved token and openId or asks for a new authorization.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.wxapi.WxAuthLauncher;
import com.ixrelio.www.wxapi.WxAuthParams;
import com.ixrelio.www.wxapi.WxAuthParamsFactory;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class SuggestWxLoginClickListener
        implements View.OnClickListener {

    final SuggestUserLoginActivity activity;

    SuggestWxLoginClickListener(SuggestUserLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //检测是否安装微信
        if (!activity.wxApi.isWXAppInstalled()) {

            // Without WeChat, the user is told to install or update it, and any progress view is
            // dismissed.
            activity.toast("未安装微信或者不是最新的微信版本，请更新微信后重试！");

            activity.dismissProgressView();

        } else {

            WxAuthParams params = WxAuthParamsFactory.create(activity.getApplicationContext());

            // Valid saved params skip the authorization screen and log in directly with the stored
            // token.
            if (params.isValid()) {

                WxAuthLauncher.loginWithToken(params.accessToken, params.openId, activity);

            } else {

                activity.sendWechatAuth();
            }
        }
    }
}
