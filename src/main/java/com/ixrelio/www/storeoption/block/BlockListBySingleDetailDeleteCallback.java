/*
 * Handles the server reply to a block delete on the detail screen. A true Result shows 删除成功 and
 * closes the screen; a false one passes MSG_CODE to onErrorResult.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class BlockListBySingleDetailDeleteCallback extends VolleyResponseHandler {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailDeleteCallback(
			BlockListBySingleDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Runs before parsing, so the progress view goes away on every reply, including one that
		// fails to parse. A parse failure is only printed, with no toast.
		activity.dismissProgressView();
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("Result")) {
				activity.toast("删除成功");
				activity.finish();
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
