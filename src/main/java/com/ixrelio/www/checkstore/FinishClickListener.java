/*
 * Finishes the check list activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	FinishClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
