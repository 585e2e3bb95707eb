/*
 * Backs the edit screen's list of pending blocks, whose delete action removes one temporary
 * in-store item. The item is deleted, its materiel is removed by temporary code, and the row is
 * dropped from pieceItems. The adapter and totals are then refreshed, and the list is hidden once
 * empty.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

/**
 * 待新增板材列表（编辑态），支持删除临时项。
 */
class EditTemporaryInStoreDeleteAdapter extends BaseBlockListAdapter<StoneBlockTemporaryInStoreItem> {

    final BlockInStoreEditActivity activity;

    EditTemporaryInStoreDeleteAdapter(BlockInStoreEditActivity activity, ArrayList<StoneBlockTemporaryInStoreItem> data, Activity context) {
        super(data, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int type) {
        StoneBlockTemporaryInStoreItem item = activity.pieceItems.get(type);
        item.delete();
        // The temporary code is read from the item while it is still at index type, before the row
        // is removed below.
        activity.removeMaterielById(item.getTemporaryCode());
        activity.pieceItems.remove(type);
        activity.materielAdapter.notifyDataSetChanged();
        activity.refreshTotals();
        if (activity.pieceItems.size() == 0) {
            activity.pieceListView.setVisibility(View.GONE);
        }
    }
}
