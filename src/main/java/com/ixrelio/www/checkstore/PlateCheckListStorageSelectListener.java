/*
 * Records the picked storage's position and shows its name in the list filter's storage field. No
 * data is loaded.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateCheckListStorageSelectListener implements LabelSelectListener<StoneStorage> {
	final PlateCheckListActivity activity;

	PlateCheckListStorageSelectListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorage data, int position) {
		activity.storageIndex = position;
		activity.storageText.setText(data.getStorageName());
	}
}
