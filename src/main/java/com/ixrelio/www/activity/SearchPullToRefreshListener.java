/*
 * Pull-to-refresh handler for search results. Pulling down does nothing. Pulling up sets the
 * current date and time as the last-updated label, dismisses the progress dialog and sets the hint
 * for the next page range.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BaseSearchActivity activity;

    SearchPullToRefreshListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ((BaseSearchActivity) activity).progressDialog.dismiss();
        // The range starts just after the loaded items and spans 20. With 40 items loaded it runs
        // from 41 to 60.
        activity.setHintResources(activity.items.size() + 1,
                activity.items.size() + 20);
    }

}
