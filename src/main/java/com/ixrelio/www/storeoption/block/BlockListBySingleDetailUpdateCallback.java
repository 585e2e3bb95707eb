/*
 * Handles the reply to a block edit. A true Result leaves edit mode and then shows 修改成功; a false
 * one passes MSG_CODE to onErrorResult.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class BlockListBySingleDetailUpdateCallback extends VolleyResponseHandler {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailUpdateCallback(
			BlockListBySingleDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Runs before parsing, so the progress view closes for success, server error and
		// unparsable replies alike. Network errors close it in errorMessage without any further
		// message.
		activity.dismissProgressView();

		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("Result")) {
				activity.exitEditMode();
				activity.toast("修改成功");
			} else {
				String errorCode = jsonObject.getString("MSG_CODE");
				activity.onErrorResult(errorCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorMessage(ErrorResult errorResult) {
		activity.dismissProgressView();
	}

}
