package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the add-fee screen.
 */
class BlockOutStoreListDetailSubmitListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailSubmitListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openAddFee();
	}
}
