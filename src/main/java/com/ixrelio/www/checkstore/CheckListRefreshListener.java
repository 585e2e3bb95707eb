/*
 * Opens the plate check list activity's storehouse picker when the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class CheckListRefreshListener implements View.OnClickListener {
	final PlateCheckListActivity activity;

	CheckListRefreshListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openStorehousePicker();
	}
}
