/*
 * Turns a tap on a help row into a toggle of that row's expanded answer through the activity's
 * helpAdapter.
 */
package com.ixrelio.www.settings;

import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SettingsHelpActivity activity;
	HelpItemClickListener(SettingsHelpActivity activity){
		this.activity=activity;
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.helpAdapter.toggleItem(position);
	}
}
