/*
 * Click handler that starts BlockOutStoreListActivity with a plain intent. It does not finish the
 * edit activity and passes no extras or flags.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListEditBackToListListener implements OnClickListener
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditBackToListListener(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(activity, BlockOutStoreListActivity.class);
		activity.startActivity(intent);
	}
}
