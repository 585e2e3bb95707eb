package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

/**
 * Opens or closes the activity's side drawer on each click.
 */
class CheckListDrawerToggleListener implements View.OnClickListener {
	final PlateCheckListActivity activity;

	CheckListDrawerToggleListener(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer))
			this.activity.mDrawerLayout.closeDrawer(this.activity.mDrawer);
		else {
			// The keyboard is hidden just before opening, so it does not cover the drawer.
			AppSettings.getInstance().hideSoftInput(this.activity);
			this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
		}
	}
}
