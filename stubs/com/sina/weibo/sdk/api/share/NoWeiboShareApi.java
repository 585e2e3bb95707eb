// Stand-in for the Weibo SDK: the link when Weibo is not installed; a share is cancelled and no
// answer from Weibo ever arrives.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

class NoWeiboShareApi implements IWeiboShareAPI {

    @Override
    public boolean registerApp() {
        return false;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        return false;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
            WeiboAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new WeiboCancelRunnable(listener));
        }
        return false;
    }
}
