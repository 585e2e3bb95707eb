/*
 * Applies a successful contact update reply. It decodes the returned contact and either refreshes
 * the local copy or inserts it, depending on isEdit. It posts an EventBus event with type 2 or 1,
 * hands the contact back under key_of_contact with RESULT_OK and finishes. Errors go to
 * onErrorResult.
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

class UpdateContactResponseHandler implements ResponseListener {
	final ContactEditActivity activity;
	
	UpdateContactResponseHandler(ContactEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseData response) {
		// Closed first, so the progress view ends on both outcomes.
		activity.dismissProgressView();
		if (response.success) {
			activity.contact = GsonHolder.getGson()
					.fromJson(response.data, StoneNewContact.class);
			activity.toast("保存成功");
			
			NewContactWrapper wrapper = new NewContactWrapper();
			wrapper.contact = activity.contact;
			// The branch picks both the local write and the event type: an existing contact is
			// updated (type 2), and a new one is inserted with save (type 1).
			if (activity.isEdit) {
				activity.updateLocalContact(activity.contact);
				wrapper.type = 2;
			} else {
				activity.contact.save();
				wrapper.type = 1;
			}

			EventBus.getDefault().post(wrapper);

			Intent intent = new Intent();
			// Passing the contact as an extra requires StoneNewContact to be Serializable or
			// Parcelable.
			intent.putExtra("key_of_contact", activity.contact);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// On failure nothing is written, no event is posted and the screen stays open.
			activity.onErrorResult(response.error);
		}
	}
}
