package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.widget.FeeItemAdapter;

import java.util.ArrayList;

/**
 * Fee adapter that deletes the stored fee, updates totals and hides the fee section when empty.
 */
class BlockOutStoreListEditFeeAdapter extends FeeItemAdapter<StoneTemporaryFeeItem>
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditFeeAdapter(BlockOutStoreListEditActivity activity, ArrayList<StoneTemporaryFeeItem> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void deleteFeeItem(int position)
	{
		((StoneTemporaryFeeItem) activity.feeItems.get(position)).delete();
		// Removal follows the record delete so the list index still points at the right item.
		activity.feeItems.remove(position);
		activity.feeAdapter.notifyDataSetChanged();
		activity.refreshTotals();
		if(activity.feeItems.size() == 0)
			activity.feeLayout.setVisibility(View.GONE);
	}
}
