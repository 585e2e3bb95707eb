/*
 * Click handler that asks the check list activity to apply its filter; it holds no state.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListFilterListener implements android.view.View.OnClickListener {
	final PlateCheckListActivity activity;

	PlateCheckListFilterListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.applyFilter();
	}
}
