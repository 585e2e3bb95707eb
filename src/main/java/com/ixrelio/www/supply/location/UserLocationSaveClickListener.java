/*
 * Passes a tap on the save control to AddUserLocationActivity.submit; the listener holds nothing
 * but the activity.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class UserLocationSaveClickListener implements View.OnClickListener {
	final AddUserLocationActivity activity;

	UserLocationSaveClickListener(AddUserLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
