/*
 * Click handler that forwards a tap to the location activity's submitLocation and keeps no state
 * of its own.
 */
package com.ixrelio.www.activity;

import android.view.View;

class LocationConfirmClickListener implements View.OnClickListener {
	final ChooseLocationActivity activity;

	LocationConfirmClickListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.submitLocation();
	}
}
