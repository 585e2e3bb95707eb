/*
 * Connects the pull-to-refresh list to the activity: pulling down calls the activity's refresh and
 * pulling up calls its loadMore. In both directions the current time is stamped as the
 * last-updated label and the empty view is hidden before the load starts.
 */
package com.ixrelio.www.supply;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PurchaseNotesActivity activity;

    PullRefreshListener(PurchaseNotesActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label shows the date and time with abbreviated names, formatted by DateUtils for the
        // device locale.
        String time = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        // The empty view stays hidden while loading; PurchaseNotesUpdater decides its visibility
        // again from the resulting list size.
        activity.emptyView.setVisibility(View.GONE);
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String time = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        activity.emptyView.setVisibility(View.GONE);
        activity.loadMore();
    }
}
