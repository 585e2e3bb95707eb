/*
 * Stores the index of the storehouse chosen in the list screen's store picker and shows its name
 * in storeNameView.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

// 仓库列表点击
class OutStoreListStorehouseCallback implements LabelSelectListener<StoneStorehouse> {
	OutStoreListStorehouseCallback(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onLabelSelected(StoneStorehouse label, int index) {
		activity.selectedStoreIndex = index;
		activity.storeNameView.setText(label.getStoreName());
	}
}
