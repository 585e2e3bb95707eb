/*
 * Pull-to-refresh handler for the block list. Each direction sets the activity's load flags,
 * stamps the header with the current abbreviated date and time, and then schedules its work.
 */
package com.ixrelio.www.storeoption.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BlockListRefreshListener implements OnRefreshListener2<ListView> {

	final BlockListActivity activity;

	BlockListRefreshListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The flags are set before scheduling, so the scheduled refresh starts with load-more
		// enabled and no load marked as in progress.
		activity.isDataLoaded = true;
		activity.canLoadMore = true;
		activity.isLoading = false;
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.scheduleRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up clears canLoadMore, blocking further load-more requests, and marks a load as
		// running.
		activity.canLoadMore = false;
		activity.isLoading = true;

		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.scheduleLoadMore();
	}

}
