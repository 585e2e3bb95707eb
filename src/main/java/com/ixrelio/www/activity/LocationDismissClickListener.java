/*
 * Click handler that calls the location activity's cancel, sharing that behaviour with
 * LocationCancelClickListener.
 */
package com.ixrelio.www.activity;

import android.view.View;

class LocationDismissClickListener implements View.OnClickListener {
	final ChooseLocationActivity activity;

	LocationDismissClickListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.cancel();
	}
}
