/*
 * Row-click handler for the detail screen that passes the tapped position to openBlockFinish
 * unchanged, with no header offset applied.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BlockOutStoreListDetailItemClickListener implements OnItemClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailItemClickListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.openBlockFinish(position);
	}
}
