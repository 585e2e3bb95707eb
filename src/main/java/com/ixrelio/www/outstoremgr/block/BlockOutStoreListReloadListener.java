/*
 * Click handler that calls the list activity's clearFilters on each tap. It keeps no state of its
 * own.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListReloadListener implements OnClickListener
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListReloadListener(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.clearFilters();
	}
}
