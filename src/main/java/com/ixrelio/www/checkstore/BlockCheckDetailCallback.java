/*
 * Handles the server reply for a page of block check detail items and drives the detail screen's
 * progress indicators from it.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockCheckDetailCallback extends VolleyResponseHandler
{
	final BlockCheckListDetailActivity activity;

	BlockCheckDetailCallback(BlockCheckListDetailActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String data)
	{
		// Posting on the footer view delays the reply by 800 ms on the UI thread;
		// DelayedResponseRunnable then hides both progress indicators and loads the items.
		activity.footerProgress.postDelayed(new DelayedResponseRunnable(this, data), 800);
	}

	@Override
	public void errorMessage(ErrorResult result)
	{
		// On failure, both indicators are hidden at once and no items are loaded.
		activity.footerProgress.setVisibility(View.GONE);
		activity.dismissProgressView();
	}
}
