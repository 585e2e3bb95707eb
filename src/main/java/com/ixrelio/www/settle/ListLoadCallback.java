/*
 * Handles a fee-list load: it ends the progress and pull-refresh indicators, then parses the data
 * on success or passes the error code on.
 */
package com.ixrelio.www.settle;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class ListLoadCallback implements ResponseListener
{
	final IncomeAndCostActivity activity;

	ListLoadCallback(IncomeAndCostActivity activity)
	{
		this.activity = activity;
	}

	public void onResponse(ResponseData paramResponseData)
	{
		this.activity.dismissProgressView();
		this.activity.findViewById(2131625141).setVisibility(8);
		this.activity.feeListView.onRefreshComplete();
		if (paramResponseData.success)
		{
			this.activity.parseFeeList(paramResponseData.data);
		}
		else
		{
			this.activity.onErrorResult(paramResponseData.errorCode);
		}

		// Runs after either branch, so the empty view shows (0) only when feeList ended up empty
		// and hides (8) otherwise.
		int visible = this.activity.feeList.size() == 0 ? 0 : 8;
		this.activity.emptyView.setVisibility(visible);
	}
}
