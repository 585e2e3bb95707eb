/*
 * Row-click handler that hands the tapped position to the detail activity's openEditFee, which
 * resolves the position itself.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BlockOutStoreListDetailItemSelectListener implements OnItemClickListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailItemSelectListener(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.openEditFee(position);
	}
}
