/*
 * Connects the pull-to-refresh list to the inquiry activity. Pulling down calls refreshData and
 * pulling up calls loadMore. Both directions first set the loading layout's last-updated label to
 * the current time.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InquiryRefreshListener
    implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final CheckPlateInfoByInquiryActivity activity;

    InquiryRefreshListener(CheckPlateInfoByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> ptrListView) {
        // Formats the current moment as an abbreviated date and time for the device locale, using
        // the application context.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        ptrListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // The label is set before the reload starts, so it is already shown while the request
        // runs.
        activity.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> ptrListView) {
        // Same label formatting as the pull-down case, kept in step so both directions show the
        // same style.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        ptrListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.loadMore();
    }
}
