/*
 * Runs after the detail callback's delay: it hides the progress view and the footer progress, then
 * passes the raw response to loadItems.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class DelayedResponseRunnable implements Runnable
{
	final BlockCheckDetailCallback owner;

	final String response;

	DelayedResponseRunnable(BlockCheckDetailCallback owner, String response)
	{
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run()
	{
		owner.activity.dismissProgressView();
		owner.activity.footerProgress.setVisibility(View.GONE);
		owner.activity.loadItems(response);
	}
}
