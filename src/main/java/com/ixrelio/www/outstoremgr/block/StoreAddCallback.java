/*
 * After a storehouse is added, reloads every storehouse, selects the last one and shows the new
 * name, then clears any storage selection from the previous storehouse.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorehouseCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

class StoreAddCallback implements StorehouseCallback {
	final AddStoreClickListener listener;

	StoreAddCallback(AddStoreClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStorehouseLoaded(StoneStorehouse storehouse) {
		// The empty condition and argument load all storehouses, and size() - 1 takes the last of
		// them as the newly added one.
		listener.activity.storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });
		listener.activity.selectedStorehouseIndex = listener.activity.storehouses.size() - 1;
		listener.activity.storehouseNameView.setText(storehouse.getStoreName());
		// The storages belonged to the previous storehouse, so the list is emptied and the index
		// reset to -1. When no list was loaded yet, this step is skipped.
		if (listener.activity.storages != null) {
			listener.activity.storages.clear();
			listener.activity.selectedStorageIndex = -1;
		}
	}
}
