/*
 * Fee-item list adapter for the out-store activity. Deleting a row deletes the receivable item's
 * record, removes it from receivableItems, notifies feeListAdapter and recomputes the summary, and
 * it hides detailListView once no items remain.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class FeeItemRemover extends FeeItemAdapter<StoneTemporaryFeeItem> {
    final PlateOutStoreActivity activity;

    FeeItemRemover(PlateOutStoreActivity activity, ArrayList items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position is read against activity.receivableItems, so it must index that list in the
        // same order the adapter shows.
        StoneTemporaryFeeItem item = activity.receivableItems.get(position);
        item.delete();

        activity.receivableItems.remove(position);
        activity.feeListAdapter.notifyDataSetChanged();
        activity.refreshSummary();

        if (activity.receivableItems.size() == 0) {
            activity.detailListView.setVisibility(View.GONE);
        }
    }
}
