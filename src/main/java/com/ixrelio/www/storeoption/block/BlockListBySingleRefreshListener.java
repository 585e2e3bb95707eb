/*
 * Drives the single-block list's pull-to-refresh: pulling down marks a fresh reload and pulling up
 * marks a load of more items. Each direction sets the activity's flags before starting its task,
 * so the task sees them. Both stamp the header with the current date and time in abbreviated form.
 */
package com.ixrelio.www.storeoption.block;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BlockListBySingleRefreshListener implements OnRefreshListener2<ListView> {

	final BlockListBySingleActivity activity;

	BlockListBySingleRefreshListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// 刷新标记
		activity.isRefreshing = true;
		// A reload counts as a first load and turns off load-more mode.
		activity.isFirstLoad = true;
		activity.isLoadingMore = false;

		// 更新最后一次更新时间
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.startRefreshTask();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// 刷新标记
		activity.isFirstLoad = false;
		// isRefreshing is left as it was; only the first-load and load-more flags change here.
		activity.isLoadingMore = true;

		// 更新最后一次更新时间
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.startLoadMoreTask();
	}

}
