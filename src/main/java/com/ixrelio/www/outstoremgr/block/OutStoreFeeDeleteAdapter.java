package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.list.FeeItemAdapter;

import java.util.ArrayList;

/**
 * Deleting a fee removes its stored record and the list row, then recomputes totals.
 */
class OutStoreFeeDeleteAdapter extends
		FeeItemAdapter<StoneTemporaryFeeItem> {

	OutStoreFeeDeleteAdapter(final BlockOutStoreActivity activity, ArrayList list,
			Activity context) {
		super(list, context);
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onDelete(final int position) {
		((StoneTemporaryFeeItem) activity.feeItems.get(position)).delete();
		activity.feeItems.remove(position);
		activity.feeAdapter.notifyDataSetChanged();
		activity.refreshTotals();

		// Hides the fee section once no fees remain.
		if (activity.feeItems.size() == 0) {
			activity.feeContainer.setVisibility(View.GONE);
		}
	}
}
