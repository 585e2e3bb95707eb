/*
 * Backs the in-store screen's list of pending blocks, letting a row's temporary item be deleted
 * together with its materiel entry.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

/**
 * 待新增板材列表适配器（支持移除临时项）
 */
class TemporaryInStoreDeleteAdapter extends BaseBlockListAdapter<StoneBlockTemporaryInStoreItem> {

    final BlockInStoreActivity owner;

    TemporaryInStoreDeleteAdapter(BlockInStoreActivity owner, ArrayList<StoneBlockTemporaryInStoreItem> items, Activity context) {
        super(items, context);
        this.owner = owner;
    }

    /**
     * Deletes the temporary item, removes its materiel by temporary code, and drops the row from
     * pieceItems. Then blockAdapter and the totals are refreshed, and the list is hidden once it
     * is empty.
     */
    @Override
    public void onDeleteItem(int action) {
        StoneBlockTemporaryInStoreItem item = owner.pieceItems.get(action);
        item.delete();
        // The temporary code is read before the row is removed from pieceItems, while the item is
        // still at index action.
        owner.removeMaterielItem(item.getTemporaryCode());
        owner.pieceItems.remove(action);
        owner.blockAdapter.notifyDataSetChanged();
        owner.refreshTotals();
        if (owner.pieceItems.size() == 0) {
            owner.pieceListView.setVisibility(View.GONE);
        }
    }
}
