/*
 * Handles a DayListActivity network reply. Success and error both dismiss the activity's progress
 * view, and only a successful response body is passed on to parseResponse; errorResult is not
 * read.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class DayListResponseCallback extends VolleyResponseHandler {
	final DayListActivity activity;

	DayListResponseCallback(DayListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.dismissProgressView();
		activity.parseResponse(response);
	}
	@Override
	public void errorMessage(ErrorResult errorResult) {
		activity.dismissProgressView();
	}
}
