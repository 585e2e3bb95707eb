/*
 * Stores the chosen storehouse's index and name on the list activity, then calls loadStorages.
 * StoreClearWatcher clears the storage name if this text is later emptied.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StorehouseSelectListener implements LabelSelectListener<StoneStorehouse>
{
	final BlockCheckListActivity activity;

	StorehouseSelectListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse storehouse, int index)
	{
		activity.storehouseIndex = index;
		activity.storehouseText.setText(storehouse.getStoreName());
		activity.loadStorages();
	}
}
