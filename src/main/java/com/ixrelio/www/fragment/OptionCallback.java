/*
 * Passes the options reply to loadInBackground; only the error path dismisses the progress view
 * here, so on success it stays up unless loadInBackground dismisses it.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class OptionCallback extends VolleyResponseHandler {
	final BlockProccessOptionFragment fragment;

	OptionCallback(BlockProccessOptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.loadInBackground(response);
	}

	@Override
	public void errorMessage(ErrorResult info) {
		fragment.getBasicActivity().dismissProgressView();
	}
}
