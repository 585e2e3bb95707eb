package com.ixrelio.www.checkstore;

import android.view.View;

/**
 * Date picker for the true option.
 */
class PlateCheckListRefreshTrueListener implements android.view.View.OnClickListener{
	final PlateCheckListActivity activity;

	PlateCheckListRefreshTrueListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker(true);
	}
}
