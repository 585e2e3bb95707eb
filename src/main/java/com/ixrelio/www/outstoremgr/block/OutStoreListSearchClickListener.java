/*
 * Tapping this control calls openCreateActivity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class OutStoreListSearchClickListener implements View.OnClickListener {
	OutStoreListSearchClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onClick(View v) {
		activity.openCreateActivity();
	}
}
