/*
 * Click handler that hands cancel to the menu edit activity's exitWithConfirm instead of finishing
 * directly.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MenuEditCancelListener implements View.OnClickListener {
	final MenuEditActivity activity;

	MenuEditCancelListener(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitWithConfirm();
	}
}
