/*
 * Applies a storehouse choice. It records the storehouse's index and name, reloads the storages
 * for its store code, and defaults the storage selection to the first entry.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;
import com.ixrelio.www.utils.ActiveRecordHelper;

class MoveTiePlateStorehouseItemSelectListener implements LabelSelectListener<StoneStorehouse> {
    final MoveTiePlateFragment fragment;

    MoveTiePlateStorehouseItemSelectListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLabelSelected(StoneStorehouse storehouse, int arrayIndex) {
        fragment.storehouseIndex = arrayIndex;
        fragment.storehouseView.setText(storehouse.getStoreName());
        fragment.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storehouse.getStoreCode());
        // With no storages the index becomes -1 and the field is cleared, so -1 marks no choice.
        // With four storages the index becomes 0 and the first name is shown.
        if (fragment.storages.size() == 0) {
            fragment.storageIndex = -1;
            fragment.storageView.setText("");
        } else {
            StoneStorage storage = fragment.storages.get(0);
            fragment.storageIndex = 0;
            fragment.storageView.setText(storage.getStorageName());
        }
    }
}
