/*
 * Receives the reply to a fee deletion. Both outcomes dismiss the progress view; success hands the
 * raw response and the row position to handleDeleteResult, and failure shows a fixed network-error
 * toast.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class FeeCancelCallback extends VolleyResponseHandler {
	final FeeCancelClickListener parent;

	FeeCancelCallback(FeeCancelClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(String response) {
		parent.fragment.getBasicActivity().dismissProgressView();
		parent.fragment.handleDeleteResult(parent.position, response);
	}

	@Override
	public void errorMessage(ErrorResult info) {
		parent.fragment.getBasicActivity().dismissProgressView();
		parent.fragment.showToast("网络错误，请重试");
	}
}
