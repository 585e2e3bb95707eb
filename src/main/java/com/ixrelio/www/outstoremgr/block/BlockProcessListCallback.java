/*
 * Handles the process list request. Both outcomes end the pull-to-refresh and hide the loading
 * container and the progress view; only a successful reply hands its JSON to startBackgroundTask
 * for parsing.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class BlockProcessListCallback extends VolleyResponseHandler
{
	BlockProccessListActivity activity;
	BlockProcessListCallback(BlockProccessListActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String json)
	{
		activity.refreshListView.onRefreshComplete();
		activity.findViewById(R.id.loading_container).setVisibility(View.GONE);
		activity.dismissProgressView();
		// Parsing is left to the background task, so this callback returns as soon as the UI is
		// reset.
		activity.startBackgroundTask(json);
	}

	@Override
	public void errorMessage(ErrorResult error)
	{
		activity.refreshListView.onRefreshComplete();
		activity.findViewById(R.id.loading_container).setVisibility(View.GONE);
		activity.dismissProgressView();
	}
}
