/*
 * Opens the storage picker of the block check activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class BlockCheckRefreshClickListener implements View.OnClickListener
{
	final BlockCheckActivity activity;

	BlockCheckRefreshClickListener(BlockCheckActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showStoragePicker();
	}
}
