/*
 * Callback for the comment delete request that passes the raw response to onDeleteCommentResult.
 * errorMessage is empty, so a failed delete triggers nothing here.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class NoteItemCommentsCallback extends VolleyResponseHandler {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemCommentsCallback(SupplyAndDemmandNoteItemActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onResponse(String value) {
		activity.onDeleteCommentResult(value);
	}

	@Override
	public void errorMessage(ErrorResult result) {
	}
}
