/*
 * Drives the plate list's pull-to-refresh. A pull-down marks the next result as a filtered first
 * page and calls reopenSearchBox; a pull-up marks it as a load-more and calls focusSearchBox. Both
 * stamp the header with the current date and time.
 */
package com.ixrelio.www.storeoption.plate;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlateListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final PlateListActivity activity;

    PlateListRefreshListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // These flags make PlateListDataListener clear the list and show the refresh toasts.
        activity.hasFilter = true;
        activity.isLoadingMore = false;
        activity.isFirstPage = true;

        // Update the LastUpdatedLabel
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.reopenSearchBox();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isFirstPage = false;
        // With isLoadingMore set, the next result is appended and its count shown in a toast.
        activity.isLoadingMore = true;

        // 显示最后更新时间
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.focusSearchBox();
    }
}
