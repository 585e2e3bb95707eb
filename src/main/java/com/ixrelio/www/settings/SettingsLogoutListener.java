/*
 * Ends all activities through StoneApplication.finishAllActivities() on click, without going
 * through SettingsActivity.logout() as SettingsActionListener does.
 */
package com.ixrelio.www.settings;

import android.view.View;

import com.ixrelio.www.StoneApplication;

class SettingsLogoutListener implements View.OnClickListener{
	
	final SettingsActivity activity;
	
	SettingsLogoutListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StoneApplication application = (StoneApplication) activity.getApplication();
		application.finishAllActivities();
	}

}
