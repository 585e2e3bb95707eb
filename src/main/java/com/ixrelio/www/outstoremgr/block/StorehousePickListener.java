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
		// Picking a storehouse replaces the storage list with that storehouse's storages, leaving
		// selectedStorageIndex unchanged.
		activity.selectedStorehouseIndex = index;
		activity.storehouseNameView.setText(model.getStoreName());
		activity.storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[] { model.getStoreCode() });
	}
}
