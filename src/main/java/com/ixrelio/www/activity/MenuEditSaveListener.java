/*
 * Click handler that only calls the menu edit activity's save method when tapped.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MenuEditSaveListener implements View.OnClickListener {
	final MenuEditActivity activity;

	MenuEditSaveListener(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.save();
	}
}
