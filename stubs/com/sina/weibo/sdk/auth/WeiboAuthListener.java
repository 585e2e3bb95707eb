// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.WeiboAuthListener): the answer of a Weibo
// sign-in or share.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
