/*
 * Backs the edit screen's fee list, whose delete action removes one temporary fee item. The item
 * is deleted and dropped from the activity's feeItems, then the activity's feeAdapter and totals
 * are refreshed, and the list is hidden once empty.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

/**
 * 价格详情列表（编辑态），支持删除价格项。
 */
class EditTemporaryFeeDeleteAdapter extends FeeItemAdapter<StoneTemporaryFeeItem> {

    final BlockInStoreEditActivity activity;

    EditTemporaryFeeDeleteAdapter(BlockInStoreEditActivity activity, ArrayList<StoneTemporaryFeeItem> data, Activity context) {
        super(data, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int type) {
        // The type argument is used as the row index into feeItems. The item is fetched before
        // removal so delete() can still be called on that object.
        StoneTemporaryFeeItem feeItem = activity.feeItems.get(type);
        feeItem.delete();
        activity.feeItems.remove(type);
        activity.feeAdapter.notifyDataSetChanged();
        // Totals are refreshed only after the removal, so they are recomputed without the deleted
        // fee.
        activity.refreshTotals();
        if (activity.feeItems.size() == 0) {
            activity.feeListView.setVisibility(View.GONE);
        }
    }
}
