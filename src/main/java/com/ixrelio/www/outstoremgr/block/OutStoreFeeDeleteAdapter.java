/*
 * Delete hook for the fee list. Removes a fee record through delete() and from receivableItems,
 * refreshes the list and totals, and hides detailListView once no fees are left.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class OutStoreFeeDeleteAdapter extends
		FeeItemAdapter<StoneTemporaryFeeItem> {

	OutStoreFeeDeleteAdapter(final BlockOutStoreActivity activity, ArrayList list,
			Activity context) {
		super(list, context);
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onDeleteItem(final int position) {
		((StoneTemporaryFeeItem) activity.receivableItems.get(position)).delete();
		activity.receivableItems.remove(position);
		activity.feeAdapter.notifyDataSetChanged();
		activity.refreshTotals();

		if (activity.receivableItems.size() == 0) {
			// With no fee rows left, the whole fee list view is hidden.
			activity.detailListView.setVisibility(View.GONE);
		}
	}
}
