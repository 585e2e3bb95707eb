/*
 * Receives a storehouse picked from a label list. The index is kept in selectedIndex, and the
 * store's name is shown in storeNameText.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class BlockOutStoreListEditStorehouseCallback implements LabelSelectListener<StoneStorehouse>
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditStorehouseCallback(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse model, int index)
	{
		activity.selectedIndex = index;
		activity.storeNameText.setText(model.getStoreName());
	}
}
