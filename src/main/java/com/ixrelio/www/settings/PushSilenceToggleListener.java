/*
 * Saves the push silence switch on each change as a boolean under a fixed key, in the settings
 * preference file shared by the other toggles.
 */
package com.ixrelio.www.settings;

import android.widget.CompoundButton;

import com.ixrelio.www.utils.PreferencesHelper;

class PushSilenceToggleListener implements CompoundButton.OnCheckedChangeListener{
	final SettingsActivity activity;

	PushSilenceToggleListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesHelper.getInstance().saveBoolean(activity, "app_setting_share_path", "push_silence", isChecked);
	}

}
