package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.widget.BaseBlockListAdapter;

import java.util.ArrayList;

/**
 * Edit adapter whose delete removes the stored record, updates totals and resets store selection
 * when the list empties.
 */
class BlockOutStoreListEditDetailAdapter extends BaseBlockListAdapter<StoneBlockDetail>
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditDetailAdapter(BlockOutStoreListEditActivity activity, ArrayList<StoneBlockDetail> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void deleteItem(int position)
	{
		StoneBlockDetail blockDetail = (StoneBlockDetail) activity.blockItems.get(position);
		// The stored record is deleted before it is removed from the list.
		blockDetail.delete();
		activity.blockItems.remove(position);
		activity.blockAdapter.notifyDataSetChanged();
		activity.refreshTotals();
		// With no blocks left, the store can be picked again and the next pick counts as the
		// first.
		if(activity.blockItems.size() == 0)
		{
			activity.storeSelectButton.setVisibility(View.VISIBLE);
			activity.isFirstSelect = true;
		}
	}
}
