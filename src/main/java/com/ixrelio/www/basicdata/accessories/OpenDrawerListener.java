/*
 * Opens the activity's side drawer using the DrawerLayout and drawer panel that
 * AccessoriesListActivity.initViews looks up. Both must be set before a click arrives.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;

class OpenDrawerListener implements View.OnClickListener {

	final AccessoriesListActivity activity;

	OpenDrawerListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mDrawerLayout.openDrawer(activity.mDrawer);
	}
}
