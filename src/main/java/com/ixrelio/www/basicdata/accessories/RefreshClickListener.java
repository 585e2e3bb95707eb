/*
 * Sends taps on the app bar's right icon to the activity's refreshData. It holds no state besides
 * the activity.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final AccessoriesListActivity activity;

	RefreshClickListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshData();
	}
}
