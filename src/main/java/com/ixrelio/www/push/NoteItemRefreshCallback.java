/*
 * Forwards the raw response of its request to onCommentResult. errorMessage is empty, so a failure
 * produces no action here.
 */
package com.ixrelio.www.push;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class NoteItemRefreshCallback extends VolleyResponseHandler {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemRefreshCallback(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String value) {
		activity.onCommentResult(value);
	}

	@Override
	public void errorMessage(ErrorResult result) {
	}
}
