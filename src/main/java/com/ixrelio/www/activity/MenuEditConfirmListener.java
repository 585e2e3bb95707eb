/*
 * Click handler that passes the confirm tap to the activity's syncCheckedStates and does nothing
 * else.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MenuEditConfirmListener implements View.OnClickListener {
	final MenuEditActivity activity;

	MenuEditConfirmListener(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.syncCheckedStates();
	}
}
