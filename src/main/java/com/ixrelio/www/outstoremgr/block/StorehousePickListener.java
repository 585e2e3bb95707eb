package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;
import com.ixrelio.www.utils.ActiveRecordHelper;

class StorehousePickListener implements LabelSelectListener<StoneStorehouse> {
	final AddProccessPlateActivity activity;

	StorehousePickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse model, int index) {
		// Picking a storehouse replaces the storage list with that storehouse's storages; a storage
		// chosen in another storehouse's list is dropped.
		if (activity.selectedStorehouseIndex != index) {
			activity.selectedStorageIndex = -1;
			activity.storageNameView.setText("");
		}
		activity.selectedStorehouseIndex = index;
		activity.storehouseNameView.setText(model.getStoreName());
		activity.storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[] { model.getStoreCode() });
	}
}
