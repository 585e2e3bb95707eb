/*
 * Pull-to-refresh listener for the plate in-store list that sets the activity's refreshOnResume,
 * appendMode and hasMore flags, updates the last-updated label, and starts a background load.
 * Pulling down and pulling up set different flags, which PlateInStoreListResultHandler later
 * reads.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlateInStoreListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final PlateInStoreListActivity activity;

    PlateInStoreListPullRefreshListener(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With refreshOnResume and hasMore both true, the next result clears the list before
        // adding rows.
        activity.refreshOnResume = true;
        activity.appendMode = false;
        activity.hasMore = true;
        // The label shows the current time, formatted by DateUtils with the flag value 524305.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadMoreInBackground();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // hasMore is left unchanged here; the result handler resets it to false after each result,
        // so this load normally adds to the existing rows.
        activity.refreshOnResume = false;
        activity.appendMode = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refreshInBackground();
    }
}
