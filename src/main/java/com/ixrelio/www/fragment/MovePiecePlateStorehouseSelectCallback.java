/*
 * Runs after a storehouse is added. It reloads all storehouses from the local store, selects the
 * last row, loads the added storehouse's storages and clears any storage choice.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

class MovePiecePlateStorehouseSelectCallback implements StorehouseCallback {
    final MovePiecePlateStorehouseClickListener parent;

    MovePiecePlateStorehouseSelectCallback(MovePiecePlateStorehouseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse storehouse) {
        parent.fragment.storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", "");
        // The index is taken from the list's last row: 5 storehouses give 4, and an empty list
        // gives -1. It is not checked against the added storehouse's code.
        parent.fragment.storehouseIndex = parent.fragment.storehouses.size() - 1;
        // The storages are loaded but none is chosen; -1 and an empty field leave the storage for
        // the user to pick.
        parent.fragment.storageIndex = -1;
        parent.fragment.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storehouse.getStoreCode());
        parent.fragment.storehouseView.setText(storehouse.getStoreName());
        parent.fragment.storageView.setText("");
    }
}
