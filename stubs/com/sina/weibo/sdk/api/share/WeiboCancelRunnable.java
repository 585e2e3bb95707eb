// Stand-in for the Weibo SDK: tells a listener, on the main thread, that the request was cancelled.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

class WeiboCancelRunnable implements Runnable {
    private final WeiboAuthListener listener;

    WeiboCancelRunnable(WeiboAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCancel();
    }
}
