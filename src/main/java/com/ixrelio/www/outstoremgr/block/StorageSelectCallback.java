/*
 * After a storage is added to the selected storehouse, reloads that storehouse's storages, shows
 * the new storage's name and selects it.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

class StorageSelectCallback implements StorageCallback {
	final StorehouseClickListener listener;

	StorageSelectCallback(StorehouseClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStorageLoaded(StoneStorage storage) {
		listener.activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storage.getStoreCode());
		listener.activity.storageNameView.setText(storage.getStorageName());
		// The last entry of the reloaded list is taken as the new storage. An empty result gives
		// -1, the same value used for no selection.
		listener.activity.selectedStorageIndex = listener.activity.storages.size() - 1;
	}
}
