/*
 * Wraps one QQ share so it can be posted and run later. The activity's qqShareApi does the work.
 * The given activity and extras pass straight through, and shareActivity receives the result
 * callbacks.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs qqShareApi.shareToQQ, unlike the B and C runnables, which call shareToQzone.
 */
class AppShareHandlerARunnable implements Runnable {

    final AppShareActivity shareActivity;
    final Activity activity;
    final Bundle extras;

    AppShareHandlerARunnable(AppShareActivity shareActivity, Activity activity, Bundle extras) {
        this.shareActivity = shareActivity;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void run() {
        shareActivity.qqShareApi.shareToQQ(activity, this.extras, shareActivity);
    }
}
