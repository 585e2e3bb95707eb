/*
 * Treats a click on its view as the in-store activity's back action, ignoring which view was
 * clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class PlateInStoreBackClickListener implements OnClickListener {
	final PlateInStoreActivity activity;

	PlateInStoreBackClickListener(PlateInStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
