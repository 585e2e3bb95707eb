/*
 * Click handler for the contact manager screen that opens the contact editor with a plain intent
 * carrying no extras, so neither key_of_contact nor is_edit is passed.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {
	final ContactManagerActivity activity;
	AddContactClickListener(ContactManagerActivity contactmanageractivity) {
		activity = contactmanageractivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity((new Intent(activity, ContactEditActivity.class)));
	}
}
