/*
 * Close button handler for the check list screen: it finishes the activity, then sets the enter
 * and exit animation resources for that transition.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListCloseListener implements android.view.View.OnClickListener {
	final PlateCheckListActivity activity;

	PlateCheckListCloseListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2131034165, 2131034168);
	}
}
