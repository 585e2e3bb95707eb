/*
 * Click handler that sends menu action -1 to its tie-detail screen while that screen's editing
 * flag is set, and action 0 otherwise.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ToggleLockClickListener implements View.OnClickListener {
	final PlateByTieDetailActivity activity;

	ToggleLockClickListener(PlateByTieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.editing) {
			activity.handleMenuAction(-1);
		} else {
			activity.handleMenuAction(0);
		}
	}
}
