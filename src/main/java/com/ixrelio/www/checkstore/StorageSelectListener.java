/*
 * Stores the chosen storage's index on the list activity and shows the storage's name in
 * ownerNameText.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class StorageSelectListener implements LabelSelectListener<StoneStorage>
{
	final BlockCheckListActivity activity;

	StorageSelectListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorage storage, int index)
	{
		activity.storageIndex = index;
		activity.ownerNameText.setText(storage.getStorageName());
	}
}
