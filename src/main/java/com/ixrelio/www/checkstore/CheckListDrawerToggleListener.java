package com.ixrelio.www.checkstore;

import android.view.View;

import dortevo.framework.settings.AppSettings;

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
			// Settings are applied to the activity just before opening, so the drawer shows
			// current values.
			AppSettings.getInstance().applyTo(this.activity);
			this.activity.mDrawerLayout.openDrawer(this.activity.mDrawer);
		}
	}
}
