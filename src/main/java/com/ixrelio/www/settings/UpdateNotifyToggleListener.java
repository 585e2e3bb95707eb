/*
 * Saves the update notification switch on each change as a boolean under a fixed key, in the same
 * settings preference file as the other toggles.
 */
package com.ixrelio.www.settings;

import android.widget.CompoundButton;

import com.ixrelio.www.utils.PreferencesHelper;

class UpdateNotifyToggleListener implements CompoundButton.OnCheckedChangeListener{
	
	final SettingsActivity activity;
	
	UpdateNotifyToggleListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesHelper.getInstance().saveBoolean(activity, "app_setting_share_path", "updateNotify", isChecked);
	}

}
