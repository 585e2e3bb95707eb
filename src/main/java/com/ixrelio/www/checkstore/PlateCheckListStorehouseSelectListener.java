/*
 * Records the chosen storehouse's position and shows its name in the list filter. It then calls
 * loadStorages after storehouseIndex has been set.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateCheckListStorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {
	final PlateCheckListActivity activity;

	PlateCheckListStorehouseSelectListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse data, int position) {
		activity.storehouseIndex = position;
		activity.storehouseText.setText(data.getStoreName());
		activity.loadStorages();
	}
}
