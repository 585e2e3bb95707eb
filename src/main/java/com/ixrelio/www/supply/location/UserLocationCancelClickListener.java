/*
 * Closes the add-location screen on tap without calling submit.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class UserLocationCancelClickListener implements View.OnClickListener {
	final AddUserLocationActivity activity;

	UserLocationCancelClickListener(AddUserLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
