/*
 * Handles the save reply for the out-store screen. It always hides the progress view, then passes
 * the data to onSaveSuccess or the error to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.block;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class OutStoreResponseHandler implements ResponseListener {
	OutStoreResponseHandler(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}
	
	private final BlockOutStoreActivity activity;

	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgressView();
		if (response.success) {
			activity.onSaveSuccess(response.data);
		} else {
			activity.onErrorResult(response.error);
		}
	}

}
