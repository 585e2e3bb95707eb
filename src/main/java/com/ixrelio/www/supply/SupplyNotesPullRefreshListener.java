/*
 * Handles both pull gestures on the list: pulling down reloads from the start through
 * refreshSupplies, and pulling up fetches more through loadMore. Both first stamp the current date
 * and time on the pull header and hide the empty view. The update task or the load callback shows
 * the empty view again if the list ends up empty.
 */
package com.ixrelio.www.supply;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新与上拉加载更多
 *
 */
class SupplyNotesPullRefreshListener implements OnRefreshListener2<ListView> {

    final SupplyNotesActivity activity;

    SupplyNotesPullRefreshListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Do work to refresh the list here.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                label);
        // The empty view is hidden before the request, so it does not cover the list while the
        // reload runs.
        activity.emptyView.setVisibility(View.GONE);
        activity.refreshSupplies();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Do work to load more items here.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                label);
        activity.emptyView.setVisibility(View.GONE);
        activity.loadMore();
    }
}
