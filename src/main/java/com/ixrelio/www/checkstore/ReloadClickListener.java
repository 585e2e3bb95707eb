/*
 * Clears the check list activity's filters whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	ReloadClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.resetFilters();
	}
}
