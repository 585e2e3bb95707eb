/*
 * Applies a storage chosen in the label picker by keeping its index and showing its name in the
 * activity.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class StoragePickListener implements LabelSelectListener<StoneStorage> {
	final AddProccessPlateActivity activity;

	StoragePickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorage model, int index) {
		// The index points into the activity's storages list, which a storehouse pick replaces.
		activity.selectedStorageIndex = index;
		activity.storageNameView.setText(model.getStorageName());
	}
}
