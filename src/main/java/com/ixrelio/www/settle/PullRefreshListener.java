/*
 * Handles both pull directions on the fee list: each stamps the current time as the last-updated
 * label and hides the empty view, then pulling down calls refreshNewest and pulling up calls
 * loadOlder.
 */
package com.ixrelio.www.settle;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	final IncomeAndCostActivity activity;

	PullRefreshListener(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
	{
		String str = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);

		paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(str);

		// Hidden during loading; the load callbacks show it again if feeList stays empty.
		this.activity.emptyView.setVisibility(View.GONE);
		this.activity.refreshNewest();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
	{
		String str = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);

		paramPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(str);

		this.activity.emptyView.setVisibility(View.GONE);
		this.activity.loadOlder();
	}
}
