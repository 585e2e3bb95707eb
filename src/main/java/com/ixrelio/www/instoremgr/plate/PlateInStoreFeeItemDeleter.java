/*
 * Fee-item adapter for the plate in-store activity whose delete action removes the stored fee
 * record and its feeItems entry. It then updates feeAdapter and the summary, and hides the fee
 * list once no fees remain.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class PlateInStoreFeeItemDeleter extends FeeItemAdapter<StoneTemporaryFeeItem> {
    private final PlateInStoreActivity activity;

    PlateInStoreFeeItemDeleter(PlateInStoreActivity activity, ArrayList<StoneTemporaryFeeItem> items, Activity context) {
        super(items, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The position must index activity.feeItems, so the adapter rows are expected to match
        // that list's order.
        StoneTemporaryFeeItem item = (StoneTemporaryFeeItem) activity.feeItems.get(position);
        item.delete();
        activity.feeItems.remove(position);
        activity.feeAdapter.notifyDataSetChanged();
        // The summary is refreshed after removal so it no longer counts the deleted fee.
        activity.refreshSummary();
        if (activity.feeItems.size() == 0) {
            activity.feeListView.setVisibility(View.GONE);
        }
    }
}
