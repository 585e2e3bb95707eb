/*
 * Shows the storehouse dialog of the check list activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class FilterClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	FilterClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showStorehouseDialog();
	}
}
