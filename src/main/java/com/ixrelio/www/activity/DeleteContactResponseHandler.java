/*
 * Handles the server's reply to deleting a contact. On success it posts the contact on the
 * EventBus with type -1, deletes the local row matching its contactCode and finishes the edit
 * screen.
 */
package com.ixrelio.www.activity;

import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.event.NewContactWrapper;

import de.greenrobot.event.EventBus;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DeleteContactResponseHandler implements ResponseListener {
	final ContactDeleteClickListener clickListener;
	DeleteContactResponseHandler(ContactDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onResponse(ResponseData response) {
		// Dismissed first, so the progress view closes on both success and error.
		clickListener.activity.dismissProgressView();
		
		if (response.success) {
			clickListener.activity.toast("删除成功!");
			
			NewContactWrapper wrapper = new NewContactWrapper();
			wrapper.type = -1;
			// The event carries the contact object the activity still holds, so subscribers get it
			// even though its local row is deleted next.
			wrapper.contact = clickListener.activity.contact;
			EventBus.getDefault().post(wrapper);
			
			// remove the local copy of the deleted contact
			new com.activeandroid.query.Delete()
		        .from(StoneNewContact.class)
		        .where("contactCode=?", clickListener.activity.contact.getContactCode())
		        .executeSingle();
			clickListener.activity.finish();
		} else {
			// On failure, onErrorResult handles the error and the screen stays open.
			clickListener.activity.onErrorResult(response.error);
		}
	}
}
