/*
 * Callback for the cancel-praise request that forwards the raw response to onCancelPraiseResult.
 * Failures pass silently because errorMessage is empty.
 */
package com.ixrelio.www.push;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class NoteItemDetailCallback extends VolleyResponseHandler {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemDetailCallback(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String value) {
		activity.onCancelPraiseResult(value);
	}

	@Override
	public void errorMessage(ErrorResult result) {
	}
}
