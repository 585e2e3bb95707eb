/*
 * Shows the storage dialog of the check list activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	SearchButtonClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showStorageDialog();
	}
}
