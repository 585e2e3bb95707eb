/*
 * Click handler that asks the check list activity to open its material picker; it holds no state.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListMaterialPickerListener implements android.view.View.OnClickListener {
	final PlateCheckListActivity activity;

	PlateCheckListMaterialPickerListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialPicker();
	}
}
