/*
 * Records a chosen storage: the picked index becomes selectedStorageIndex and the item's name is
 * shown, so later reads of selectedStorageIndex see this position.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class TieStorageSelectListener implements LabelSelectListener<StoneStorage> {
	final AddPlateMaterielByTieActivity activity;

	TieStorageSelectListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorage item, int index) {
		activity.selectedStorageIndex = index;
		activity.storageNameView.setText(item.getStorageName());
	}
}
