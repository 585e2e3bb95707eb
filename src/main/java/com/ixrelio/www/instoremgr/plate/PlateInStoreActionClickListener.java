/*
 * Hands a click to the in-store activity's chooseStore; the clicked view is ignored, so any view
 * it is set on behaves the same.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class PlateInStoreActionClickListener implements OnClickListener {
	final PlateInStoreActivity activity;

	PlateInStoreActionClickListener(PlateInStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseStore();
	}
}
