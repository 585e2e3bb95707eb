/*
 * Receives the storehouse produced by the add-store flow started from PlateInStoreAddStoreClick.
 * It reloads the activity's store list and selects the new store unless piece items are already
 * pending.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;

class PlateInStoreAddStoreCallback implements StorehouseCallback {
    private final PlateInStoreAddStoreClick parent;

    PlateInStoreAddStoreCallback(PlateInStoreAddStoreClick parent) {
        this.parent = parent;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse store) {
        // The store list is reloaded so that it holds the new storehouse.
        parent.activity.loadStoneList();
        // While pieceItems holds entries, the chosen store stays locked: the new store is in the
        // list but is not selected, and a warning names the current store.
        if (parent.activity.pieceItems.size() > 0) {
            parent.activity.toast(parent.activity.storeNameText.getText().toString() + "存在未入库物料，不可选择其它仓库");
            return;
        }
        // The new store is taken to be the last list entry, so with five stores loaded
        // selectedIndex becomes 4.
        parent.activity.selectedIndex = parent.activity.stoneList.size() - 1;
        parent.activity.storeNameText.setText(store.getStoreName());
    }
}
