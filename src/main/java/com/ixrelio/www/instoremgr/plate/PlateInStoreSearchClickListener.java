/*
 * Starts the in-store save through the activity's saveInStore on each click; the clicked view
 * itself is not examined.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class PlateInStoreSearchClickListener implements OnClickListener {
	final PlateInStoreActivity activity;

	PlateInStoreSearchClickListener(PlateInStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveInStore();
	}
}
