/*
 * Pull-to-refresh handler for the check list. Pulling down sets hasFilter and refreshing, then
 * reloads from the server, so the reply replaces the list. Pulling up sets loadingMore, then asks
 * for more rows, so the reply is appended. Both stamp the header's last-updated label with the
 * current date and time.
 */
package com.ixrelio.www.checkstore;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlateCheckListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PlateCheckListActivity activity;

    PlateCheckListRefreshListener(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flags are set before the request because PlateCheckListLoadResultCallback reads them
        // when the reply arrives.
        activity.hasFilter = true;
        activity.loadingMore = false;
        activity.refreshing = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.reloadFromServer();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing refreshing keeps a load-more reply from replacing the list; hasFilter is left
        // as it is.
        activity.refreshing = false;
        activity.loadingMore = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadMore();
    }
}
