/*
 * Shows each check list in the list activity's checkLists as one row, filled from that check
 * list's id, date, store, storage and owner name.
 */
package com.ixrelio.www.checkstore;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

class BlockCheckListAdapter extends BaseAdapter
{
	final BlockCheckListActivity activity;

	BlockCheckListAdapter(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The count reads the activity's list directly, so notifyDataSetChanged must follow any
		// change to it.
		return activity.checkLists.size();
	}

	@Override
	public Object getItem(int position)
	{
		// getItem returns null; getView reads rows from checkLists by position instead.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// Only a missing view is inflated. A recycled view is rebound with the current position's
		// data.
		if (view == null)
			view = activity.getLayoutInflater().inflate(R.layout.block_check_list_item, null);
		TextView checkListNoText = ViewFinder.findCachedView(view, R.id.check_list_no);
		TextView createDateText = ViewFinder.findCachedView(view, R.id.date);
		TextView storeNameText = ViewFinder.findCachedView(view, R.id.store_name);
		TextView storageNameText = ViewFinder.findCachedView(view, R.id.storage_name);
		TextView ownerNameText = ViewFinder.findCachedView(view, R.id.owner_name);
		StoneBlockCheckList checkList = activity.checkLists.get(position);
		checkListNoText.setText(checkList.getCheckListId());
		createDateText.setText(checkList.getCreateDate());
		storeNameText.setText(checkList.getStoreName());
		storageNameText.setText(checkList.getStorageName());
		ownerNameText.setText(checkList.getOwnerName());
		return view;
	}
}
