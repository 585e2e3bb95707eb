/*
 * Applies a storage picked from the label list to the block check activity. It records the
 * position, shows the name, closes the drop-down and sets the selected storage.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class BlockCheckStorageSelectListener implements LabelSelectListener<StoneStorage> {
	final BlockCheckActivity activity;

	BlockCheckStorageSelectListener(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorage item, int position) {
		this.activity.storageIndex = position;
		this.activity.storageInput.setText(item.getStorageName());
		this.activity.storageInput.dismissDropDown();
		// The storage is looked up by position, so storages must be in the same order as the
		// labels shown.
		this.activity.selectedStorage = this.activity.storages
				.get(this.activity.storageIndex);
	}
}
