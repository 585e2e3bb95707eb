/*
 * Receives the Weibo authorization result for AppShareActivity. On completion it parses the
 * returned bundle into an access token, stores it through AccessTokenKeeper and shows a success
 * toast. An exception and a cancel each show only a toast.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;

import com.ixrelio.www.model.AccessTokenKeeper;

// 新浪微博 SDK
class WeiboShareListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final AppShareActivity activity;

    WeiboShareListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException wbConnectErrorMessage) {
        activity.toast("系统异常!");
    }

    @Override
    public void onComplete(Bundle values) {
        com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
        AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), mAccessToken);
        activity.toast("分享成功!");
    }

    @Override
    public void onCancel() {
        activity.toast("取消分享!");
    }
}
