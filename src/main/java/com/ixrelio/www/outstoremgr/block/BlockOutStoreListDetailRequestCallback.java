/*
 * Receives the server reply to a cancel request. It hides the progress view, then passes the JSON
 * and the expanded flag it was created with to handleCancelResult.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockOutStoreListDetailRequestCallback extends VolleyResponseHandler
{
	BlockOutStoreListDetailActivity activity;
	boolean expanded;
	BlockOutStoreListDetailRequestCallback(BlockOutStoreListDetailActivity activity, boolean expanded)
	{
		this.activity = activity;
		this.expanded = expanded;
	}

	@Override
	public void onResponse(String json)
	{
		activity.dismissProgressView();
		activity.handleCancelResult(json, expanded);
	}

	@Override
	public void errorMessage(ErrorResult error)
	{
		// On error only the progress view is hidden; handleCancelResult is not called.
		activity.dismissProgressView();
	}
}
