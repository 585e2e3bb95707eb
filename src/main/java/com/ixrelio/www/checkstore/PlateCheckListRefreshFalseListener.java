/*
 * Click handler that opens the check list activity's date picker with the argument false.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListRefreshFalseListener implements android.view.View.OnClickListener {
	final PlateCheckListActivity activity;

	PlateCheckListRefreshFalseListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker(false);
	}
}
