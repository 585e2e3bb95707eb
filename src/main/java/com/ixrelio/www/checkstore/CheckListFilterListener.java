/*
 * Opens the plate check list activity's storage picker when the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class CheckListFilterListener implements View.OnClickListener {
	final PlateCheckListActivity activity;

	CheckListFilterListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openStoragePicker();
	}
}
