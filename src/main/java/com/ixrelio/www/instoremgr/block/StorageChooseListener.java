/*
 * When a storage is picked from a label list, records the picked index in storageIndex and shows
 * that storage's name in the activity's storage name view.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class StorageChooseListener implements LabelSelectListener<StoneStorage> {
	final AddBlockMaterielActivity activity;
	StorageChooseListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLabelSelected(StoneStorage selectedLabel, int index) {
		activity.storageIndex=index;
		activity.storageNameView.setText(selectedLabel.getStorageName());
	}
}
