/*
 * Click handler that asks the check list activity to open a new check; it holds no other state.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckListNewCheckListener implements android.view.View.OnClickListener{
	final PlateCheckListActivity activity;

	PlateCheckListNewCheckListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openNewCheck();
	}
}
