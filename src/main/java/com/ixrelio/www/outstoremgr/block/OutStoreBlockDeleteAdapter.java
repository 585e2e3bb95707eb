/*
 * Delete hook for the out-store block list. Removes the record at a position both through delete()
 * and from materielItems, then refreshes the list and totals. When no blocks are left it shows
 * storeIcon and sets firstSelect back to true.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

class OutStoreBlockDeleteAdapter extends
		BaseBlockListAdapter<StoneBlockDetail> {
	OutStoreBlockDeleteAdapter(final BlockOutStoreActivity activity, ArrayList list,
			Activity context) {
		super(list, context);
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onDeleteItem(final int position) {
		((StoneBlockDetail) activity.materielItems.get(position)).delete();
		// The record is deleted before it is removed from the list, because after remove the same
		// index points at the next block.
		activity.materielItems.remove(position);
		activity.blockAdapter.notifyDataSetChanged();
		activity.refreshTotals();

		if (activity.materielItems.size() == 0) {
			activity.storeIcon.setVisibility(View.VISIBLE);
			activity.firstSelect = true;
		}
	}
}
