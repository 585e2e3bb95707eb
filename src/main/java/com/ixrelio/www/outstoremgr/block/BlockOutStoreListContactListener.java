/*
 * Click handler that forwards the tap to the list activity's chooseContact. It holds no state of
 * its own.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListContactListener implements OnClickListener
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListContactListener(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.chooseContact();
	}
}
