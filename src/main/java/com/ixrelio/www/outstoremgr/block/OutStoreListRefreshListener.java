/*
 * Handles pull-to-refresh on the out-store list. Both directions stamp the last-updated label with
 * the current abbreviated date and time. Then a pull-down calls onPullDownRefresh and a pull-up
 * calls onPullUpLoadMore.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OutStoreListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	OutStoreListRefreshListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// The label is updated before the reload starts.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.onPullDownRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// A pull-up asks the activity for more rows.
		activity.onPullUpLoadMore();
	}
}
