package com.ixrelio.www.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly and ignores messages once it is gone.
 */
class StoneNewsHandler
        extends Handler {

    WeakReference<StoneNewsActivity> activityRef;

    StoneNewsHandler(StoneNewsActivity activity) {

        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        StoneNewsActivity activity = activityRef.get();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // -1 is a failed load, which only ends the progress and the pull; any other value is the
        // loaded row count.
        if (msg.what != -1) {
            activity.onNewsLoaded(msg.what);
        } else {
            activity.dismissProgressView();
            activity.refreshListView.onRefreshComplete();
        }
    }
}
