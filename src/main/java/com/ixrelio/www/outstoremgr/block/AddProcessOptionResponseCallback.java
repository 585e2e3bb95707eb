package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

/**
 * Response handler for adding process options; replaceExisting is passed through to the activity.
 */
class AddProcessOptionResponseCallback extends VolleyResponseHandler {
	AddProcessOptionResponseCallback(final AddProccessOptionActivity activity,
			final boolean replaceExisting) {
		this.activity = activity;
		this.replaceExisting = replaceExisting;
	}

	private final boolean replaceExisting;
	private final AddProccessOptionActivity activity;

	@Override
	public void errorMessage(ErrorResult error) {
		// Network errors show a toast and hide the progress view; a success leaves hiding it to
		// handleSaveResponse.
		activity.toast("网络异常，请稍后再试");
		activity.dismissProgressView();
	}

	@Override
	public void onResponse(String response) {
		activity.handleSaveResponse(response, replaceExisting);
	}
}
