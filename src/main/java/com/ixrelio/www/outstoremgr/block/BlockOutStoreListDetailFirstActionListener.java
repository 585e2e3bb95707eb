/*
 * Click handler that holds only the detail activity and calls toggleItemList on each click, so the
 * shown or hidden state lives in the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows or hides the material list.
 */
class BlockOutStoreListDetailFirstActionListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailFirstActionListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.toggleItemList();
	}
}
