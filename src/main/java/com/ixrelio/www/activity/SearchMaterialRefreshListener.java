/*
 * Handles the result list's pull gestures. A pull down only stamps the time on the label, while a
 * pull up asks the activity for the next page.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchMaterialRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SearchMaterialActivity activity;

    SearchMaterialRefreshListener(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    /**
     * Pull-down only updates the label and does not start a search, so the refresh ends at once.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // The label shows the current date and time in abbreviated form.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // No search starts here, so the pull ends straight away.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Clearing refreshing and setting pageEnded makes the result runnable report a loaded-page
        // message rather than a found-count message. pageEnded is reset once the results are
        // shown.
        activity.refreshing = false;

        activity.pageEnded = true;

        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.startSearch();
    }
}
