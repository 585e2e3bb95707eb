/*
 * Links the search list's pull gestures to SearchDianPingLocatFragment; pulling down is ignored
 * and pulling up loads the next page.
 */
package com.ixrelio.www.supply.location;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SearchRefreshListener implements OnRefreshListener2<ListView> {
	final SearchDianPingLocatFragment fragment;
	SearchRefreshListener(SearchDianPingLocatFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 显示最后一次更新的时间
		
		String label = DateUtils.formatDateTime(
				fragment.getActivity().getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Stamps the current date and time as the last update label before loadMore, which ends
		// the refresh at once when no keyword is set.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		fragment.loadMore();
	}

}
