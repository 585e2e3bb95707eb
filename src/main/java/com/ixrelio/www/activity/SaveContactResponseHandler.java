/*
 * Completes a contact save. On success it decodes the returned contact and either updates or
 * inserts the local copy, depending on isEdit. It posts the contact on the EventBus with type 2
 * for an edit or 1 for a new contact. It then returns the contact to the caller under
 * key_of_contact with RESULT_OK and finishes the screen.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.event.NewContactWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SaveContactResponseHandler implements ResponseListener {
	final ContactEditActivity activity;

	SaveContactResponseHandler(ContactEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgressView();

		if (response.success) {
			activity.contact = GsonHolder.getGson()
					.fromJson(response.data, StoneNewContact.class);
			activity.toast("保存成功");
			
			NewContactWrapper wrapper = new NewContactWrapper();
			wrapper.contact = activity.contact;
			// Edits go through updateLocalContact and new contacts are inserted with save, so the
			// local table and the event type agree.
			if (activity.isEdit) {
				activity.updateLocalContact(activity.contact);
				wrapper.type = 2;
			} else {
				activity.contact.save();
				wrapper.type = 1;
			}

			EventBus.getDefault().post(wrapper);
			Intent intent = new Intent();
			// Putting the contact in the Intent requires StoneNewContact to be Serializable or
			// Parcelable.
			intent.putExtra("key_of_contact", activity.contact);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// On failure nothing is stored, no event is posted and the screen stays open.
			activity.onErrorResult(response.error);
		}
	}
}
