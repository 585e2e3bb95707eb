/*
 * Drives the process list's pull-to-refresh gestures. Pulling down reloads the first page, and
 * pulling up loads the next one. Both stamp the refresh header with the current time, formatted by
 * DateUtils, and raise flags that the refresh task later reads to choose between replacing and
 * appending rows and to pick its toast.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ProcessListPullRefreshListener implements OnRefreshListener2<ListView> {
    final BlockProccessListActivity activity;

    ProcessListPullRefreshListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // isFiltering makes the refresh task clear the list before adding rows, and isSearching
        // enables its toasts.
        this.activity.isFiltering = true;
        this.activity.isSearching = true;
        this.activity.reloadFirstPage();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // isLoading makes the task report how many rows arrived, or that none did.
        this.activity.isLoading = true;
        this.activity.isSearching = true;
        this.activity.loadNextPage();
    }
}
