/*
 * Defers a Qzone share: when run, the activity's qqShareApi shares the stored extras from the
 * given activity. The code matches AppShareHandlerCRunnable, so posting either has the same
 * effect.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs qqShareApi.shareToQzone with the given extras, with shareActivity as the callback.
 */
class AppShareHandlerBRunnable implements Runnable {

    final AppShareActivity shareActivity;
    final Activity activity;
    final Bundle extras;

    AppShareHandlerBRunnable(AppShareActivity shareActivity, Activity activity, Bundle extras) {
        this.shareActivity = shareActivity;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void run() {
        shareActivity.qqShareApi.shareToQzone(activity, this.extras, shareActivity);
    }
}
