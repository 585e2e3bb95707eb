/*
 * On click, shows the edit activity's progress view and asks the server to delete the current
 * contact, identified by its code and version.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class ContactDeleteClickListener implements View.OnClickListener {
	final ContactEditActivity activity;
	
	ContactDeleteClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showProgressView();
		
		// DeleteContactResponseHandler receives the reply, dismisses the progress view and
		// finishes the screen on success.
		ServerApi.getInstance().deleteCrmContact(activity.contact.getContactCode(),
        		activity.contact.getVersion(),
        		new DeleteContactResponseHandler(this)
        );
	}
}
