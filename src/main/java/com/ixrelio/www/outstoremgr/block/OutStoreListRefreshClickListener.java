/*
 * Tapping this control calls applyFilter on the list activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class OutStoreListRefreshClickListener implements View.OnClickListener {
	OutStoreListRefreshClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyFilter();
	}
}
