/*
 * Click handler that calls the detail activity's confirmCancel with true; it is the counterpart of
 * the listener that passes false.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListDetailCheckOnListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailCheckOnListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.confirmCancel(true);
	}
}
