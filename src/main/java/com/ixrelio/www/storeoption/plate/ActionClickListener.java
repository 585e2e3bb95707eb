/*
 * Click handler tied to one tie-detail screen that forwards every click to that screen as menu
 * action 1.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final PlateByTieDetailActivity activity;

	ActionClickListener(PlateByTieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleMenuAction(1);
	}
}
