/*
 * Closes SettingsActivity when the view this listener is attached to is clicked.
 */
package com.ixrelio.www.settings;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener{

	final SettingsActivity activity;
	
	SettingsCloseListener(SettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
