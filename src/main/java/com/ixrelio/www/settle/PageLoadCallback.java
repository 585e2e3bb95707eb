/*
 * Handles a reply tied to a page number: success dismisses progress, clears fromCache and passes
 * page and response to onDeleteResult.
 */
package com.ixrelio.www.settle;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PageLoadCallback extends VolleyResponseHandler
{
	final IncomeAndCostActivity activity;

	final int page;

	PageLoadCallback(IncomeAndCostActivity activity, Context context, int page)
	{
		super(context);
		this.activity = activity;
		this.page = page;
	}

	public void onResponse(String response)
	{
		this.activity.dismissProgressView();
		this.activity.fromCache = false;
		this.activity.onDeleteResult(this.page, response);
	}

	/**
	 * Even on error the list leaves its loading state: the refresh ends and the empty view shows
	 * only if feeList is empty.
	 */
	public void errorMessage(ErrorResult errorResult)
	{
		this.activity.findViewById(2131625141).setVisibility(8);
		this.activity.emptyView.setVisibility(this.activity.feeList.size() == 0 ? 0 : 8);
		this.activity.feeListView.onRefreshComplete();
		this.activity.dismissProgressView();
	}
}
