/*
 * Routes a tap on the back control to the activity's own onBackPressed, so it acts like the system
 * back key.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class DianPingBackClickListener implements View.OnClickListener {
	final DianPingLocatActivity activity;

	DianPingBackClickListener(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
