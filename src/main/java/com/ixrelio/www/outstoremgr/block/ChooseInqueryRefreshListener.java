/*
 * Handles pull-to-refresh on the block chooser list. Both directions first stamp the loading
 * layout's last-updated label with the current abbreviated date and time. Then a pull-down calls
 * the activity's startRefresh and a pull-up calls startLoadMore.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChooseInqueryRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	ChooseInqueryRefreshListener(final BlockChooseByInqueryActivity activity) {
		this.activity = activity;
	}

	private final BlockChooseByInqueryActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// The label is set before the request starts, so the loading header shows when this
		// refresh began.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.startRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// A pull-up loads further rows through startLoadMore rather than reloading the list.
		activity.startLoadMore();
	}
}
