/*
 * Click handler for the back control that closes the detail activity by calling finish(), with no
 * check before it.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListDetailBackListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailBackListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
