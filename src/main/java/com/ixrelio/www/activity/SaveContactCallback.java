/*
 * Volley callback for saving a contact. It closes the progress view, then passes the raw reply to
 * handleSaveResponse, or toasts a network message on failure.
 */
package com.ixrelio.www.activity;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SaveContactCallback extends VolleyResponseHandler {
	final ContactEditActivity activity;
	
	SaveContactCallback(ContactEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.dismissProgressView();
		activity.handleSaveResponse(response);
	}

	@Override
	public void errorMessage(ErrorResult errorMessage) {
		activity.dismissProgressView();
		activity.toast("网络异常，请检查网络");
	}
}
