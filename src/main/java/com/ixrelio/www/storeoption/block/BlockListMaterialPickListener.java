/*
 * Records a material choice from the label picker: the position goes to materialIndex and the
 * material's name into materialText.
 */
package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.plate.LabelSelectListener;

class BlockListMaterialPickListener implements
		LabelSelectListener<StoneMaterial> {
	final BlockListActivity activity;

	BlockListMaterialPickListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneMaterial item, int position) {
		activity.materialIndex = position;
		activity.materialText.setText(item.getMaterialName());
	}

}
