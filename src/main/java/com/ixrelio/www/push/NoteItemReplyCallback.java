/*
 * Forwards the praise request's raw response to onPraiseResult. errorMessage is empty, so a failed
 * praise gives no feedback here.
 */
package com.ixrelio.www.push;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class NoteItemReplyCallback extends VolleyResponseHandler {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemReplyCallback(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String value) {
		activity.onPraiseResult(value);
	}

	@Override
	public void errorMessage(ErrorResult result) {
	}
}
