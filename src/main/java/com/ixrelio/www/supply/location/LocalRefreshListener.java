/*
 * Connects the pull gestures of the nearby list to LocalDianPingLocatFragment; only pulling up
 * does anything.
 */
package com.ixrelio.www.supply.location;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

// 刷新监听类（上拉，下拉等事件的响应）
class LocalRefreshListener implements OnRefreshListener2<ListView> {
	final LocalDianPingLocatFragment fragment;

	LocalRefreshListener(LocalDianPingLocatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 显示最后一次更新的时间
		String label = DateUtils.formatDateTime(fragment.getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Before loading, the label shows the current date and time in abbreviated form. loadMore
		// then asks for the next page, and the fragment ends the refresh in addPoiResults.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		fragment.loadMore();
	}

}
