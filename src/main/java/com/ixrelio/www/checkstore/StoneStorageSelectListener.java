/*
 * Applies a storage picked from the dropdown: it stores the index, writes the storage's name into
 * the storage input, closes the dropdown and sets selectedStorage.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class StoneStorageSelectListener implements LabelSelectListener<StoneStorage> {
	final PlateCheckActivity activity;

	StoneStorageSelectListener(PlateCheckActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLabelSelected(StoneStorage data, int position) {
		activity.storageIndex = position;
		// The name is read from storages by position, not from the data argument, so position must
		// index that list.
		activity.storageInput.setText(activity.storages.get(activity.storageIndex).getStorageName());
		activity.storageInput.dismissDropDown();
		activity.selectedStorage = activity.storages.get(activity.storageIndex);
	}
}
