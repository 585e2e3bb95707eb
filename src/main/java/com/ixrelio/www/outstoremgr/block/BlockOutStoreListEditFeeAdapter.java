/*
 * Fee list adapter for the edit screen. Deleting a fee deletes its temporary fee record, removes
 * it from receivableItems, redraws the list and recalculates the totals.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class BlockOutStoreListEditFeeAdapter extends FeeItemAdapter<StoneTemporaryFeeItem>
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditFeeAdapter(BlockOutStoreListEditActivity activity, ArrayList<StoneTemporaryFeeItem> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void onDeleteItem(int position)
	{
		((StoneTemporaryFeeItem) activity.receivableItems.get(position)).delete();
		activity.receivableItems.remove(position);
		activity.feeAdapter.notifyDataSetChanged();
		activity.refreshTotals();
		// An empty fee list hides detailListView entirely instead of showing an empty list.
		if(activity.receivableItems.size() == 0)
			activity.detailListView.setVisibility(View.GONE);
	}
}
