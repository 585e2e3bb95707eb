/*
 * Opens the activity's date picker, passing 2 to pickDate.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class OutStoreListFilterClickListener implements View.OnClickListener {
	OutStoreListFilterClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onClick(View v) {
		activity.pickDate(2);
	}
}
