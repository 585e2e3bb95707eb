/*
 * Block list adapter for the edit screen. Deleting a row removes its record and the row, then
 * refreshes the totals.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

class BlockOutStoreListEditDetailAdapter extends BaseBlockListAdapter<StoneBlockDetail>
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditDetailAdapter(BlockOutStoreListEditActivity activity, ArrayList<StoneBlockDetail> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void onDeleteItem(int position)
	{
		StoneBlockDetail blockDetail = (StoneBlockDetail) activity.materielItems.get(position);
		// The record's delete() runs before the list removal, so the position still points at the
		// same item.
		blockDetail.delete();
		activity.materielItems.remove(position);
		activity.blockAdapter.notifyDataSetChanged();
		activity.refreshTotals();
		// Once the last block is gone, the store selection button reappears and isFirstSelect is
		// reset, so the next pick is treated as the first.
		if(activity.materielItems.size() == 0)
		{
			activity.storeSelectButton.setVisibility(View.VISIBLE);
			activity.isFirstSelect = true;
		}
	}
}
