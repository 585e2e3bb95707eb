/*
 * Handles a tap on a contact row: in choose mode it returns the contact to the caller and closes,
 * otherwise it opens the editor on that contact.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneNewContact;

class ContactManagerItemClickListener implements AdapterView.OnItemClickListener {
	final ContactManagerActivity activity;
	ContactManagerItemClickListener(ContactManagerActivity contactmanageractivity) {
		activity = contactmanageractivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// List positions count header rows, so subtracting the header count gives the contacts
		// index; with one header, position 3 maps to contacts[2].
		int j = i - activity.contactList.getHeaderViewsCount();
		StoneNewContact stonenewcontact = (StoneNewContact) activity.contacts.get(j);
		if (activity.chooseMode) {
			Intent intent = new Intent();
			intent.putExtra("key_of_contact", stonenewcontact);
			// -1 is Activity.RESULT_OK; the contact travels under key_of_contact.
			activity.setResult(-1, intent);
			activity.finish();
			return;
		} else {
			Intent intent1 = new Intent(activity, ContactEditActivity.class);
			intent1.putExtra("key_of_contact", stonenewcontact);
			intent1.putExtra("is_edit", true);
			activity.startActivity(intent1);
			return;
		}
	}
}
