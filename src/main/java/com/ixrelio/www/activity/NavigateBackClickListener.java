package com.ixrelio.www.activity;

import android.view.View;

/**
 * Leaves the navigation screen; navigation stops when the screen is destroyed.
 */
class NavigateBackClickListener implements View.OnClickListener {
	final MapNavigateActivity activity;

	NavigateBackClickListener(MapNavigateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
