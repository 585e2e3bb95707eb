/*
 * Opens BlockOutStoreListActivity as a plain start, with no result expected.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;

class OutStoreOpenListClickListener implements View.OnClickListener {
	OutStoreOpenListClickListener(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BlockOutStoreListActivity.class));
	}
}
