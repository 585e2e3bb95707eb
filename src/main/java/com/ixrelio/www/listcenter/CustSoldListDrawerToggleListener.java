/*
 * Toggles the side drawer of a CustSoldListActivity on each click: mDrawer is closed when the
 * activity's DrawerLayout reports it open and opened otherwise.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustSoldListDrawerToggleListener implements View.OnClickListener {
	final CustSoldListActivity activity;

	CustSoldListDrawerToggleListener(CustSoldListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		} else {
			activity.mDrawerLayout.openDrawer(activity.mDrawer);
		}
	}
}
