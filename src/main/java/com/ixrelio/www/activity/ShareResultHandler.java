/*
 * Shows share results for AppShareActivity. Message code 0 reports a cancel, 1 a system error and
 * 2 success. The progress view is dismissed for any code.
 */
package com.ixrelio.www.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ShareResultHandler extends Handler {

    /**
     * The activity is held weakly so a pending message does not keep a closed activity alive.
     * Messages that arrive after it is gone or finishing are dropped.
     */
    WeakReference<AppShareActivity> activityRef;

    ShareResultHandler(AppShareActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        AppShareActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (msg.what == 0) {
            activity.toast("取消分享");
        } else if (msg.what == 1) {
            activity.toast("系统错误");
        } else if (msg.what == 2) {
            activity.toast("分享成功");
        }
        activity.dismissProgressView();
    }
}
