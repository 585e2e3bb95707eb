/*
 * On a storehouse pick, stores the index as the activity's selectedStoreIndex and shows the name
 * of the stoneList entry at that index in warehouseView. The selected object itself is never read.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

/**
 * 仓库选择回调
 */
class StorehouseSelectCallback implements LabelSelectListener<StoneStorehouse> {

    final BlockInStoreActivity owner;

    StorehouseSelectCallback(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLabelSelected(StoneStorehouse selected, int index) {
        owner.selectedStoreIndex = index;
        // The index is assumed to be valid for owner.stoneList.
        owner.warehouseView.setText(owner.stoneList.get(owner.selectedStoreIndex).getStoreName());
    }
}
