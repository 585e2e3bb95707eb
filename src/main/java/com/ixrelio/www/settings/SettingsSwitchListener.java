/*
 * Keeps no state of its own, so every check change, including one made from code, reaches
 * saveAutoLogin with the new value.
 */
package com.ixrelio.www.settings;

import android.widget.CompoundButton;

/**
 * Sends the switch state straight to SettingsActivity.saveAutoLogin.
 */
class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingsActivity activity;
	
	SettingsSwitchListener(SettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.saveAutoLogin(isChecked);
	}
}
