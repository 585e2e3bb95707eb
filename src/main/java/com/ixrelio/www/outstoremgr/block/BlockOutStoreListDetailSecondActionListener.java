package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows or hides the fee list.
 */
class BlockOutStoreListDetailSecondActionListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailSecondActionListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.toggleDetailList();
	}
}
