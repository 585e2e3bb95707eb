/*
 * Shows and starts the progress wheel when a search begins and passes the current keyword to the
 * result adapter.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SearchMaterialStartRunnable
        implements Runnable {

    final SearchMaterialActivity activity;

    SearchMaterialStartRunnable(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.progressWheel.setVisibility(View.VISIBLE);

        activity.progressWheel.spin();

        activity.resultAdapter.setKeyword(activity.keyword);
    }
}
