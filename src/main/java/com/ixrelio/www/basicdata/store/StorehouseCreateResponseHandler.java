/*
 * Handles the server reply to a create-storehouse request. It first hides the progress view, then
 * either hands the success data to StorehouseDialogs for parsing and saving or shows the error
 * message.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.www.BasicActivity;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

final class StorehouseCreateResponseHandler implements ResponseListener {
	final BasicActivity activity;
	final StorehouseCallback callback;

	StorehouseCreateResponseHandler(BasicActivity activity,	StorehouseCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgressView();
		if (response.success) {
			StorehouseDialogs.handleStorehouseAddResponse(activity, response.data, callback);
		} else {
			activity.onErrorResult(response.errorMessage);
		}
	}
}
