/*
 * Pull-to-refresh handler for the notes list. Pulling down clears the activity's loadingMore flag
 * and calls onNoData. Pulling up sets the flag and calls loadMore. Both first stamp the refresh
 * header with the current time.
 */
package com.ixrelio.www.supply;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NotesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PromptNotesActivity activity;

    NotesRefreshListener(PromptNotesActivity promptNotesActivity) {
        activity = promptNotesActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The flag is set before the load call so that any code the call reaches sees the current
        // mode.
        activity.loadingMore = false;
        // The label is an abbreviated date plus clock time in the device locale, shown as the
        // last-updated text.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.onNoData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadingMore = true;
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadMore();
    }
}
