/*
 * Edit-screen counterpart of the add-store callback. It reloads the store list when a new
 * storehouse arrives and selects that store only while no piece items are pending.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;

class PlateInStoreEditAddStoreCallback implements StorehouseCallback {
    private final PlateInStoreEditAddStoreClick parent;

    PlateInStoreEditAddStoreCallback(PlateInStoreEditAddStoreClick parent) {
        this.parent = parent;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse store) {
        parent.activity.loadStoneList();
        // Pending pieceItems keep the current store; the user is warned with the name shown in
        // tvStoreName.
        if (parent.activity.pieceItems.size() > 0) {
            parent.activity.toast(parent.activity.tvStoreName.getText().toString() + "存在未入库物料，不可选择其它仓库！");
            return;
        }
        // The new store is taken to be the last list entry, so with six stores selectedIndex
        // becomes 5.
        parent.activity.selectedIndex = parent.activity.stoneList.size() - 1;
        parent.activity.tvStoreName.setText(store.getStoreName());
    }
}
