/*
 * Handles the reply to the step delete sent by SubmitClickListener. The progress view is hidden
 * first on both paths. A response then goes to handleDeleteResponse, and a network error shows a
 * retry toast.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SubmitCallback extends VolleyResponseHandler {
	final SubmitClickListener listener;

	SubmitCallback(SubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(String response) {
		listener.activity.dismissProgressView();
		listener.activity.handleDeleteResponse(response);
	}

	@Override
	public void errorMessage(ErrorResult result) {
		listener.activity.dismissProgressView();
		listener.activity.toast("网络错误，请重试");
	}
}
