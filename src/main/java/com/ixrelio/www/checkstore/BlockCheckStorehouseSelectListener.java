/*
 * Applies a storehouse picked from the label list. It records the position, shows the name and
 * sets the selected storehouse by that position. It then enables the storage box and calls
 * loadStorages.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class BlockCheckStorehouseSelectListener implements
		LabelSelectListener<StoneStorehouse> {
	final BlockCheckActivity activity;

	BlockCheckStorehouseSelectListener(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse item, int position) {
		this.activity.storehouseIndex = position;
		this.activity.storehouseInput.setText(item.getStoreName());
		this.activity.storehouseInput.dismissDropDown();
		this.activity.selectedStorehouse = this.activity.storehouses
				.get(this.activity.storehouseIndex);
		this.activity.storageInput.setEnabled(true);
		this.activity.loadStorages();
	}
}
