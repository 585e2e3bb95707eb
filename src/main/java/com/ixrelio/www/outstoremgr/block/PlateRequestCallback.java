/*
 * Handles the server reply to adding a plate. A response hides the progress view and goes as a raw
 * string to handleAddResponse. A network error shows a retry toast and hides the progress view.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PlateRequestCallback extends VolleyResponseHandler {
	final AddProccessPlateActivity activity;

	PlateRequestCallback(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void errorMessage(ErrorResult result) {
		activity.toast("网络错误，请重试");
		activity.dismissProgressView();
	}

	@Override
	public void onResponse(String response) {
		activity.dismissProgressView();
		activity.handleAddResponse(response);
	}
}
