/*
 * Click handler that asks the check list activity to clear its filters and does nothing else.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListClearFilterListener implements android.view.View.OnClickListener {
	final PlateCheckListActivity activity;

	PlateCheckListClearFilterListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearFilters();
	}
}
