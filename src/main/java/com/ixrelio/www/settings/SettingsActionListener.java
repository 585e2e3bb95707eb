/*
 * Holds the SettingsActivity it was built with and forwards each click to it, keeping no state of
 * its own.
 */
package com.ixrelio.www.settings;

import android.view.View;

/**
 * Sends the click to SettingsActivity.logout().
 */
class SettingsActionListener implements View.OnClickListener{
	final SettingsActivity activity;
	
	SettingsActionListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logout();
	}
	
}
