/*
 * Volley callback for submitting a location. A reply goes to handleSubmitResponse before the
 * progress view closes; a network error only closes the progress view.
 */
package com.ixrelio.www.activity;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class LocationResponseCallback extends VolleyResponseHandler {
	final ChooseLocationActivity activity;

	LocationResponseCallback(ChooseLocationActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleSubmitResponse(response);
		activity.dismissProgressView();
	}

	@Override
	public void errorMessage(ErrorResult errorMessage) {
		activity.dismissProgressView();
	}
}
