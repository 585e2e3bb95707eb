/*
 * Handles the image upload reply. On success it passes the saved image and the returned Data to
 * the fragment's recognizeStone, which starts matching. Failures reset the loading UI and
 * re-enable the crop button. payload is the string the upload thread sent as the file.
 */
package com.ixrelio.www.fragment;

import dortevo.framework.net.VolleyCallback;
import android.view.View;

import com.android.volley.VolleyError;
import com.ixrelio.www.BasicActivity;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseListener implements VolleyCallback {

	final ImageUploadThread task;
	final String payload;
	
	UploadResponseListener(ImageUploadThread task, String payload) {
		this.task = task;
		this.payload = payload;
	}
	
	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		task.fragment.uploadStarted = false;
		task.fragment.canDismiss = true;
		task.fragment.loadingIcon.clearAnimation();
		task.fragment.loadingIcon.setVisibility(View.GONE);
		task.fragment.statusText.setVisibility(View.GONE);
	}
	
	public void parseResponse(String response) {
		// Cleared first, so a late reply still marks the upload as over after the fragment has
		// detached or finished uploading, though the loading UI is not touched then.
		task.fragment.uploadStarted = false;
		if (!task.fragment.uploadFinished && task.fragment.isAdded()) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				// A missing field or malformed JSON is printed and the loading UI is reset,
				// as on a network error.
				boolean result = jsonObject.getBoolean("Result");
				if (result) {
					// The loading UI stays visible on success because recognition continues, and
					// MatchResponseListener clears it.
					task.fragment.recognizeStone(payload, jsonObject.getString("Data"));
				} else {
					BasicActivity basicActivity = (BasicActivity) task.fragment.context;
					// The server message code is shown through the host activity, and then the UI
					// is reset as for a network error.
					basicActivity.onErrorResult(jsonObject.getString("MSG_CODE"));
					onErrorResponse(null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				onErrorResponse(null);
			}
		}
	}
	
}
