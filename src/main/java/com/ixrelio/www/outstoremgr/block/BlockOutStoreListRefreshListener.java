/*
 * Click handler that calls the list activity's showStorePicker on each tap. It holds no state of
 * its own.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListRefreshListener implements OnClickListener
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListRefreshListener(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showStorePicker();
	}
}
