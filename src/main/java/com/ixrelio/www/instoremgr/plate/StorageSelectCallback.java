/*
 * After a storage is added, reloads the storages of the activity's storehouse and shows the new
 * storage's name. It then rebuilds storageNames in the same order as the list and selects the new
 * name's index in it.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

import com.ixrelio.www.api.AppSettings;

class StorageSelectCallback implements StorageCallback {
	final TieStorageClickListener listener;

	StorageSelectCallback(TieStorageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStorageLoaded(StoneStorage storage) {
		listener.activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(listener.activity.storehouse.getStoreCode());
		listener.activity.storageNameView.setText(storage.getStorageName());
		listener.activity.storageNames = new String[listener.activity.storages.size()];
		for (int i = 0; i < listener.activity.storages.size(); i++) {
			listener.activity.storageNames[i] = ((StoneStorage) listener.activity.storages.get(i)).getStorageName();
		}
		// Must follow the rebuild so the index refers to the refreshed storageNames array and not
		// the old one.
		listener.activity.selectedStorageIndex = AppSettings.getInstance().indexOf(
				listener.activity.storageNames, storage.getStorageName());
	}
}
