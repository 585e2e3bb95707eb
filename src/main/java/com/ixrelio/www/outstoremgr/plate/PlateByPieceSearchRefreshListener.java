/*
 * Handles both pull gestures on the plate-by-piece list. Each one stamps the header with the
 * current abbreviated date and time, hides the empty view, and then asks the activity to reload
 * from the top or to append the next page.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlateByPieceSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PlateByPieceSearchListActivity activity;
    PlateByPieceSearchRefreshListener(PlateByPieceSearchListActivity a){
        this.activity=a;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        activity.emptyView.setVisibility(View.GONE);
        // A pull down replaces the list from the first page.
        activity.refreshPlates();
    }

    @Override
    public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        activity.emptyView.setVisibility(View.GONE);
        // A pull up appends the following page to the rows already shown.
        activity.loadMorePlates();
    }
}
