/*
 * Pull-to-refresh callbacks for the order list. Each direction stamps the current time as the
 * last-updated label. Pull-down then calls onPullDownRefresh, and pull-up calls onPullUpLoadMore.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlateOutStorePullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PlateOutStoreListActivity activity;

    PlateOutStorePullToRefreshListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label uses fixed DateUtils flags and the application context; both handlers format
        // it the same way, so change them together.
        String label2 = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label2);
        this.activity.onPullDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label2 = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label2);
        this.activity.onPullUpLoadMore();
    }
}
