/*
 * Receives the result of a Weibo authorization started from the share screen and reports it with a
 * short toast on that screen.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.ixrelio.www.model.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class AppShareWeiboListener
        implements WeiboAuthListener {

    final AppShareActivity activity;

    AppShareWeiboListener(AppShareActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onWeiboException(WeiboException uiError) {

        Toast.makeText(activity, "系统异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle) {

        // The token is parsed from the callback bundle and stored through the application context
        // before the success toast, so it outlives this activity.
        Oauth2AccessToken oauth2AccessToken = Oauth2AccessToken.parseAccessToken(bundle);

        AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), oauth2AccessToken);

        Toast.makeText(activity, "分享成功!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {

        Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
    }
}
