/*
 * Drives pull-to-refresh on the block check list: pulling down asks for a full reload and pulling
 * up loads more, each first setting the activity's shared flags and stamping the header with the
 * current time.
 */
package com.ixrelio.www.checkstore;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BlockCheckRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    BlockCheckRefreshListener(BlockCheckListActivity blockchecklistactivity) {
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        // Pull down sets needReload and clears searchPending before reloadData runs; pull up sets
        // the opposite pair and leaves unusedFlag unchanged.
        blockCheckListActivity.unusedFlag = true;
        blockCheckListActivity.needReload = true;
        blockCheckListActivity.searchPending = false;
        // The current time is formatted with the app context and a fixed flag set, then shown as
        // the last-updated label.
        String text = DateUtils.formatDateTime(blockCheckListActivity.getApplicationContext(), System.currentTimeMillis(), 524305);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(text);
        blockCheckListActivity.reloadData();
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        blockCheckListActivity.needReload = false;
        blockCheckListActivity.searchPending = true;
        String text = DateUtils.formatDateTime(blockCheckListActivity.getApplicationContext(), System.currentTimeMillis(), 524305);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(text);
        blockCheckListActivity.loadMore();
    }

    final BlockCheckListActivity blockCheckListActivity;
}
