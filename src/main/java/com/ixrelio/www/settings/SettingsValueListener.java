package com.ixrelio.www.settings;

import com.ixrelio.www.utils.ConfirmCallback;

/**
 * Sends the confirm dialog's postXml and content on to SettingsActivity.saveThreshold.
 */
class SettingsValueListener implements ConfirmCallback{

	final SettingsActivity activity;
	
	SettingsValueListener(SettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(String postXml, String content) {
		activity.saveThreshold(postXml,  content);
	}

}
