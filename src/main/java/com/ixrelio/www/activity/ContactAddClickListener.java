/*
 * Click handler that forwards a tap to the contact activity's confirmSelection and keeps no state
 * of its own.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ContactAddClickListener implements View.OnClickListener {
	final ContactActivity activity;

	ContactAddClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmSelection();
	}
}
