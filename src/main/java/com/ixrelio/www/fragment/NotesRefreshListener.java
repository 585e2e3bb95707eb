/*
 * Drives pull-to-refresh on the NotesFragment list. Both directions stamp the loading header with
 * the current date and time and hide the empty view before fetching. Pulling down sets refreshing
 * and calls loadData, while pulling up sets hasMore and calls refreshData.
 */
package com.ixrelio.www.fragment;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Name：NotesRefreshListener <br/>
 */
class NotesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final NotesFragment fragment;

    NotesRefreshListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // FORMAT_ABBREV_ALL shortens month and weekday names, which keeps the header label short.
        String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        // Hiding the empty view first keeps it off the screen while the request is running.
        fragment.emptyView.setVisibility(View.GONE);
        fragment.refreshing = true;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity().getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.hasMore = true;
        fragment.refreshData();
    }

}
