/*
 * Turns pull gestures on the list into load requests. Pulling down marks a full refresh that will
 * replace the list; pulling up marks an append. Each gesture sets the flags that ListDataCallback
 * later reads, stamps the current date and time as the last-updated label, and then schedules the
 * load.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BlockInstoreListActivity activity;

    ListPullRefreshListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadingMore = false;
        activity.firstPage = true;
        // hasPendingLoad makes ListDataCallback clear the list first and show the refresh toasts.
        activity.hasPendingLoad = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.scheduleRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With firstPage false the existing rows stay, so the new page is appended after them.
        activity.firstPage = false;
        activity.loadingMore = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.scheduleLoadMore();
    }
}
