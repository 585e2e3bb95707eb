/*
 * On click, starts adding a storage to the selected storehouse, or shows a toast asking for a
 * storehouse when none is selected.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class StorehouseClickListener implements View.OnClickListener {
	final AddProccessPlateActivity activity;

	StorehouseClickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedStorehouseIndex == -1) {
			activity.toast("请选择仓库");
		} else {
			// The new storage comes back through StorageSelectCallback, which reloads and selects
			// it.
			activity.addStorage(activity.storehouses.get(activity.selectedStorehouseIndex), new StorageSelectCallback(this));
		}
	}
}
