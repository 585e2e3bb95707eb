/*
 * Handles a tap on the retry control by reopening the activity's search panel through
 * showSearchPanel.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class DianPingRetryClickListener implements View.OnClickListener {
	final DianPingLocatActivity activity;

	DianPingRetryClickListener(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSearchPanel();
	}

}
