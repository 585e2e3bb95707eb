/*
 * Saves a switch's state as a boolean under the key given at construction, in the same preference
 * file the other settings toggles use, so one class can serve any single on/off setting.
 */
package com.ixrelio.www.settings;

import android.content.Context;
import android.widget.CompoundButton;

import com.ixrelio.www.utils.PreferencesHelper;

/**基于SharePrefrence的单参数设置toggle监听
 */
class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsActivity activity;
	String prefKey;
	Context context;
	
	public PreferenceToggleListener(SettingsActivity activity, Context context, String prefKey){
		this.activity = activity;
		this.context = context;
		this.prefKey = prefKey;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesHelper.getInstance().saveBoolean(context, "app_setting_share_path", prefKey, isChecked);
	}

}
