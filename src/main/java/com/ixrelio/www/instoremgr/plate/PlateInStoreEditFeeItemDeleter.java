/*
 * Fee-item adapter for the edit activity whose delete action removes the stored fee record and
 * drops it from the activity's feeItems. It then refreshes the list and the statistics, and hides
 * the list once it is empty.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class PlateInStoreEditFeeItemDeleter extends FeeItemAdapter<StoneTemporaryFeeItem> {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditFeeItemDeleter(PlateInStoreEditActivity activity, ArrayList<StoneTemporaryFeeItem> items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position must index activity.feeItems, so the adapter's rows are expected to be in
        // the same order as that list.
        StoneTemporaryFeeItem item = (StoneTemporaryFeeItem) activity.feeItems.get(position);
        item.delete();
        activity.feeItems.remove(position);
        activity.feeItemAdapter.notifyDataSetChanged();
        // Statistics are refreshed after the removal so the totals no longer count the deleted
        // fee.
        activity.refreshStatistics();
        if (activity.feeItems.size() == 0) {
            activity.feeListView.setVisibility(View.GONE);
        }
    }
}
