/*
 * Click handler that closes the contact manager screen by calling finish on it, whichever view was
 * clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CloseContactsClickListener implements View.OnClickListener {
	final ContactManagerActivity activity;

	CloseContactsClickListener(ContactManagerActivity contactmanageractivity) {
		activity = contactmanageractivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
