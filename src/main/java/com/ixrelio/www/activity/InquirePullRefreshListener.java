/*
 * Pull handler for the inquiry list: pulling down reloads the list from the start, and pulling up
 * loads the next page.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class InquirePullRefreshListener implements OnRefreshListener2<ListView> {
	final InquireActivity activity;

	InquirePullRefreshListener(InquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Both directions stamp the last-updated label with the current date and time in
		// abbreviated form.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// The empty view is hidden before each load; this listener never shows it again.
		activity.emptyView.setVisibility(View.GONE);
		activity.reloadInquiries();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.emptyView.setVisibility(View.GONE);
		// InquireActivity keeps the paging state; this listener only triggers the load.
		activity.loadNextPage();
	}
}
