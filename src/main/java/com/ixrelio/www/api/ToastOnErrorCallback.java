/*
 * Handles an office request: on success the response data goes to the owner's saveOffice, and on
 * failure the error code's translated message is toasted.
 */
package com.ixrelio.www.api;

import com.ixrelio.www.utils.ErrorCodeMessages;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.ToastUtils;

class ToastOnErrorCallback implements ResponseListener {
	final ServerApi owner;

	ToastOnErrorCallback(ServerApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ResponseData response) {
		if (response.success) {
			owner.saveOffice(response.data);
		} else {
			ToastUtils.show(owner.context, ErrorCodeMessages.translateErrorCode(response.errorCode),
					0);
		}
	}
}
