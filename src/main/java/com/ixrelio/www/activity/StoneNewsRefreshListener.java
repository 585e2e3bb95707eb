/*
 * Turns the news list's pull gestures into a full refresh or a next-page load, stamping the
 * current time on the pull label first.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoneNewsRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final StoneNewsActivity activity;

    StoneNewsRefreshListener(StoneNewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Pull down sets showRefreshToast. The parse thread reads it as its replace flag, so the
        // list is cleared before the new page is added.
        activity.showRefreshToast = true;

        activity.isLoadingMore = false;

        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.showRefreshToast = false;

        // Pull up clears that flag, so the loaded page is appended to the existing items.
        activity.isLoadingMore = true;

        activity.loadMore();
    }
}
