/*
 * Click handler that starts adding an out-store list by calling the activity's pickDate with the
 * argument 1.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListAddClickListener implements OnClickListener
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListAddClickListener(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.pickDate(1);
	}
}
