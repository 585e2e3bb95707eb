/*
 * Click handler that calls the location activity's cancel, the same action
 * LocationDismissClickListener performs.
 */
package com.ixrelio.www.activity;

import android.view.View;

class LocationCancelClickListener implements View.OnClickListener {
	final ChooseLocationActivity activity;

	LocationCancelClickListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cancel();
	}
}
