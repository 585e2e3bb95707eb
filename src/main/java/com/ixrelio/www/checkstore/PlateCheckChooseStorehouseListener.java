/*
 * Click handler that calls chooseStorehouse on the plate-check activity; it holds no state of its
 * own.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckChooseStorehouseListener implements android.view.View.OnClickListener {
	final PlateCheckActivity activity;

	PlateCheckChooseStorehouseListener(PlateCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseStorehouse();
	}
}
