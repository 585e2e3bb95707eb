/*
 * Connects the block search list's pull gestures to its refresh and load-more methods. Each pull
 * stamps the header with the current time, formatted by DateUtils, and hides the empty view before
 * requesting data.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SearchListPullRefreshListener implements OnRefreshListener2<ListView> {
    final BlockSearchListActivity activity;

    SearchListPullRefreshListener(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    /**
     * Pulling down goes to refreshData, while pulling up goes to loadMoreData with the same label
     * and empty-view steps.
     */
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.refreshData();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.loadMoreData();
    }
}
