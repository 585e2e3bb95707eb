/*
 * Back control for the list screen: closes the drawer if it is open, otherwise finishes the
 * activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class OutStoreListDrawerClickListener implements View.OnClickListener {
	OutStoreListDrawerClickListener(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onClick(View v) {
		if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		} else {
			activity.finish();
		}
	}
}
