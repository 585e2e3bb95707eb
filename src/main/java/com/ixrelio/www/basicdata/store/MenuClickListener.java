/*
 * Forwards a click on the popup menu's edit entry to the owning StorehouseActivity, whose
 * editSelected opens the matching rename dialog.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final StorehouseActivity activity;

	MenuClickListener(StorehouseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.editSelected();
	}
}
