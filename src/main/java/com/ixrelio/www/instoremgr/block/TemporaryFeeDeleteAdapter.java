/*
 * Backs the in-store screen's fee list, whose delete action removes one temporary fee. The item is
 * deleted and dropped from feeItems, then feeAdapter and the totals are refreshed, and the list
 * view is hidden once no fees remain.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

/**
 * 价格详情列表适配器（支持删除）
 */
class TemporaryFeeDeleteAdapter extends FeeItemAdapter<StoneTemporaryFeeItem> {

    final BlockInStoreActivity owner;

    TemporaryFeeDeleteAdapter(BlockInStoreActivity owner, ArrayList<StoneTemporaryFeeItem> items, Activity context) {
        super(items, context);
        this.owner = owner;
    }

    @Override
    public void onDeleteItem(int action) {
        // The action argument is the row index into feeItems. The item is fetched before removal
        // so delete() still has the object.
        StoneTemporaryFeeItem item = owner.feeItems.get(action);
        item.delete();
        owner.feeItems.remove(action);
        owner.feeAdapter.notifyDataSetChanged();
        owner.refreshTotals();
        if (owner.feeItems.size() == 0) {
            owner.feeListView.setVisibility(View.GONE);
        }
    }
}
