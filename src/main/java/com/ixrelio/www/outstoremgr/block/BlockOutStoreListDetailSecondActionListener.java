package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler forwarding to the activity's secondary action.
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
		activity.handleSecondaryAction();
	}
}
