/*
 * Links the block search screen's pull gestures to its search methods and stamps the pull header
 * with the current time on each pull. Pulling down marks the screen as refreshing and repeats the
 * keyword search, while pulling up marks it as loading more and requests the next page.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SearchPullRefreshListener implements OnRefreshListener2<ListView> {
    final BlockSearchActivity activity;

    SearchPullRefreshListener(BlockSearchActivity blockSearchActivity) {
        this.activity = blockSearchActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        this.activity.refreshing = true;
        this.activity.searchByKeyword();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The flag is set before the call, so it is already raised when loadNextPage runs.
        this.activity.loadingMore = true;
        this.activity.loadNextPage();
    }
}
