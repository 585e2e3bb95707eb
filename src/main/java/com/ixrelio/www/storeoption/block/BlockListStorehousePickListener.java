/*
 * Records a storehouse choice from the label picker: its index goes to storeIndex and its store
 * name into storeText, and no reload is triggered.
 */
package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class BlockListStorehousePickListener implements
		LabelSelectListener<StoneStorehouse> {

	final BlockListActivity activity;

	BlockListStorehousePickListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse storehouse, int index) {
		activity.storeIndex = index;
		activity.storeText.setText(storehouse.getStoreName());
	}

}
