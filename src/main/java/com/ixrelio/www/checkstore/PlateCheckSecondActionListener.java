/*
 * Click handler that calls openMaterialList on the plate-check activity; it holds no state.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckSecondActionListener implements View.OnClickListener {
	final PlateCheckActivity activity;

	PlateCheckSecondActionListener(PlateCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialList();
	}
}
