/*
 * Once a storage is loaded, reloads the storages for the activity's current storehouse, shows the
 * loaded storage's name and rebuilds storageNames in the same order, so that storageIndex can be
 * set.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

import com.ixrelio.www.api.AppSettings;

class StorageSelectCallback implements StorageCallback {
	final AddBlockMaterielStorageListener listener;
	StorageSelectCallback(AddBlockMaterielStorageListener listener){
		this.listener = listener;
	}

	@Override
	public void onStorageLoaded(StoneStorage selectedStorage) {
		listener.activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(listener.activity.storehouse.getStoreCode());
		listener.activity.storageNameView.setText(selectedStorage.getStorageName());
		// The array is sized from storages and filled by index, so position i in both refers to
		// the same storage.
		listener.activity.storageNames = new String[listener.activity.storages.size()];
		for (int i = 0; i < listener.activity.storages.size(); i++) {
			listener.activity.storageNames[i] = listener.activity.storages.get(i).getStorageName();
		}
		// The index is found by name in the freshly built array, so it matches the order of the
		// re-queried list.
		listener.activity.storageIndex = AppSettings.getInstance().indexOf(listener.activity.storageNames, selectedStorage.getStorageName());
	}
}
