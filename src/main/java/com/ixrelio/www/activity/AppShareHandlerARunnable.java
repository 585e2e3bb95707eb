package com.ixrelio.www.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs qqShareApi.a, unlike the B and C runnables, which call b.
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
        shareActivity.qqShareApi.a(activity, this.extras, shareActivity);
    }
}
