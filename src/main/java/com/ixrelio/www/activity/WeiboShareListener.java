package com.ixrelio.www.activity;

import android.os.Bundle;

import com.ixrelio.www.model.AccessTokenKeeper;

// 新浪微博 SDK
class WeiboShareListener implements com.sina.weibo.sdk.a.c_2 {

    final AppShareActivity activity;

    WeiboShareListener(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.sina.weibo.sdk.b.b_2 wbConnectErrorMessage) {
        activity.toast("系统异常!");
    }

    @Override
    public void a(Bundle values) {
        // On success the token from the returned bundle is saved before the toast.
        com.sina.weibo.sdk.a.b_2 mAccessToken = com.sina.weibo.sdk.a.b_2.a(values);
        AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), mAccessToken);
        activity.toast("分享成功!");
    }

    @Override
    public void a() {
        activity.toast("取消分享!");
    }
}
