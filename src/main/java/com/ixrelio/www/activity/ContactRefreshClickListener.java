/*
 * Click handler that forwards a tap to the contact activity's cancelSelection and keeps no state
 * of its own.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ContactRefreshClickListener implements View.OnClickListener {
	final ContactActivity activity;

	ContactRefreshClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cancelSelection();
	}
}
