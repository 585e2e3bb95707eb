/*
 * Passes the password change reply text to the fragment's handleResponse. errorMessage is empty,
 * so a failed request produces no feedback from here.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PasswordChangeCallback extends VolleyResponseHandler {

	final EditPasswordFragment fragment;
	
	PasswordChangeCallback(EditPasswordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(String respString) {
		fragment.handleResponse(respString);
	}

	@Override
	public void errorMessage(ErrorResult error) {
	}

}
