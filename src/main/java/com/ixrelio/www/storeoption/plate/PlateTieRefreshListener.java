package com.ixrelio.www.storeoption.plate;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Drives the tie list's pull-to-refresh. Each direction sets the activity's refreshing,
 * loadingMore and resetList flags, stamps the last-updated label with the current date and time,
 * and then starts a background load. TieListResponseListener later reads the outcome and clears
 * refreshing. The flags are set before the load starts so the load and its response handling see
 * the mode of this gesture.
 */
class PlateTieRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final PlateListByTieActivity activity;

    PlateTieRefreshListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down marks a refresh that resets the list rather than appending to it.
        activity.refreshing = true;
        activity.loadingMore = false;
        activity.resetList = true;
        // The label shows the current time and date in abbreviated form, based on the application
        // context's locale settings.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadMoreInBackground();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up keeps the current list and marks loading more; refreshing is left as it was.
        activity.resetList = false;
        activity.loadingMore = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refreshInBackground();
    }
}
