/*
 * Callback that StorageSelectClickListener passes to addStorage. When a storage is reported, it
 * reloads the storages of the activity's storehouse and shows the reported storage's name. It then
 * rebuilds storageNames, finds that storage's index by name and calls syncStorage.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.api.AppSettings;

class StorageLoadCallback implements StorageCallback {

    final StorageSelectClickListener parent;

    StorageLoadCallback(StorageSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStorageLoaded(StoneStorage storage) {
        parent.activity.storages = ActiveRecordHelper.getInstance()
                .findStoragesByStoreCode(parent.activity.storehouse.getStoreCode());
        parent.activity.codeText.setText(storage.getStorageName());

        parent.activity.storageNames = new String[parent.activity.storages.size()];
        for (int i = 0; i < parent.activity.storages.size(); i++) {
            parent.activity.storageNames[i] = parent.activity.storages.get(i).getStorageName();
        }

        // storageNames is filled in the same order as storages, so the index found by name also
        // addresses storages.
        parent.activity.storageIndex = AppSettings.getInstance().indexOf(parent.activity.storageNames, storage.getStorageName());
        parent.activity.syncStorage();
    }
}
