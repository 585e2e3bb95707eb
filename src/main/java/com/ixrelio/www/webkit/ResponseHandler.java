/*
 * Handles network results for a WebFragment and hides the host's progress view before anything
 * else. Errors end in a toast, while a successful body has its parsed fields forwarded to the
 * fragment.
 */
package com.ixrelio.www.webkit;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ResponseHandler extends VolleyResponseHandler {
	
	final WebFragment fragment;
	
	ResponseHandler(WebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void errorMessage(ErrorResult errorResult) {
		fragment.hostActivity.dismissProgressView();
		fragment.showToast("网络异常，请检查网络");
	}
	@Override
	public void onResponse(String result) {
		fragment.hostActivity.dismissProgressView();
		try {
			JSONObject object = new JSONObject(result);
			// getString throws JSONException when a key is missing, so a body without MSG_CODE or
			// Data takes the toast path and no callback runs.
			String requestCode = object.getString("MSG_CODE");
			String data = object.getString("Data");
			fragment.invokeCallback(requestCode, data);					
		} catch (JSONException e) {
			e.printStackTrace();
			fragment.showToast("服务器异常，请稍后再试");
		}
	}
}
