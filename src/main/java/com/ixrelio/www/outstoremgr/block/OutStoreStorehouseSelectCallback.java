/*
 * Stores the chosen storehouse's index in selectedIndex and shows its name in storeNameText.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class OutStoreStorehouseSelectCallback implements
		LabelSelectListener<StoneStorehouse> {
	OutStoreStorehouseSelectCallback(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}
	
	private final BlockOutStoreActivity activity;

	@Override
	public void onLabelSelected(StoneStorehouse label, int index) {
		activity.selectedIndex = index;
		activity.storeNameText.setText(label.getStoreName());
	}

}
