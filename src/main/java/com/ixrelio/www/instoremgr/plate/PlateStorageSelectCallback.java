/*
 * Runs after a storage is chosen or added: it reloads the storages for the activity's storehouse,
 * shows the storage name, rebuilds storageNames and points storageIndex at that name.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

import com.ixrelio.www.api.AppSettings;

class PlateStorageSelectCallback implements StorageCallback {
    final PlateStorageClickListener listener;

    PlateStorageSelectCallback(PlateStorageClickListener paramPlateStorageClickListener) {
        this.listener = paramPlateStorageClickListener;
    }

    @Override
    public void onStorageLoaded(StoneStorage paramStoneStorage) {
        listener.activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(listener.activity.storehouse.getStoreCode());
        listener.activity.storageTextView.setText(paramStoneStorage.getStorageName());
        listener.activity.storageNames = new String[listener.activity.storages.size()];
        // storageNames is rebuilt in full so that its positions line up one to one with storages,
        // which the index lookup depends on.
        for (int i = 0; i < listener.activity.storages.size(); i++)
            listener.activity.storageNames[i] = ((StoneStorage) listener.activity.storages.get(i)).getStorageName();
        listener.activity.storageIndex = AppSettings.getInstance().indexOf(listener.activity.storageNames, paramStoneStorage.getStorageName());
    }
}
