/*
 * Delivers background results to the search activity on the handler's thread, holding the activity
 * only weakly.
 */
package com.ixrelio.www.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SearchMaterialHandler
        extends Handler {

    WeakReference<SearchMaterialActivity> activityRef;

    SearchMaterialHandler(SearchMaterialActivity activity) {

        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        SearchMaterialActivity activity = activityRef.get();

        // Messages that arrive after the activity is collected or while it is finishing are
        // dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        switch (msg.what) {
            // -1 means the suggestion words are loaded; any other what value is passed on as a
            // progress number.
            case -1:
                activity.setupSuggestions();
                break;

            default:
                activity.updateProgress(msg.what);
        }
    }
}
