/*
 * Click handler that calls the detail activity's confirmCancel with false; the matching CheckOn
 * listener passes true instead.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListDetailCheckOffListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailCheckOffListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.confirmCancel(false);
	}
}
