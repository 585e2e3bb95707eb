/*
 * Click listener that opens the activity's date picker, passing the value 2, for any clicked view.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreListTabListener implements View.OnClickListener {

	final PlateOutStoreListActivity activity;

	PlateOutStoreListTabListener(PlateOutStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showDatePicker(2);
	}

}
