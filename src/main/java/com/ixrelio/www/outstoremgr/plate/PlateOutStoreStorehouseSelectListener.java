/*
 * Storehouse label callback: it records the chosen position as the activity's selectedIndex and
 * shows that storehouse's name in storeNameView, setting both together so the index and the shown
 * name agree.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateOutStoreStorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {

	final PlateOutStoreActivity activity;

	PlateOutStoreStorehouseSelectListener(PlateOutStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelSelected(StoneStorehouse label, int position) {
		this.activity.selectedIndex = position;
		this.activity.storeNameView.setText(label.getStoreName());
	}

}
