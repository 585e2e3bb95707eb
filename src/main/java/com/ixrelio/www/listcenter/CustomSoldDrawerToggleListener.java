/*
 * On each click, opens mDrawer in a CustomSoldActivity's DrawerLayout when it is closed, and
 * closes it when the layout reports it open.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustomSoldDrawerToggleListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldDrawerToggleListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.mDrawerLayout.isDrawerOpen(this.activity.mDrawer)) {
			this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
		} else {
			this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
		}
	}
}
