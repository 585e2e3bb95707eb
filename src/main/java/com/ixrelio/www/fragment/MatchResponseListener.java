/*
 * Receives the stone recognition reply for a crop. It always clears the loading state first. Then,
 * while the fragment is attached and recognition has not finished, it parses the result and hands
 * the matched stones to the host activity. searchKey is passed unchanged to onStonesMatched.
 */
package com.ixrelio.www.fragment;

import dortevo.framework.net.VolleyCallback;
import android.view.View;

import com.android.volley.VolleyError;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.model.MatchStoneResult;
import com.ixrelio.www.utils.GsonHolder;

class MatchResponseListener implements VolleyCallback {

	final CropFragment fragment;
	final String searchKey;
	
	MatchResponseListener(CropFragment fragment, String searchKey) {
		this.fragment = fragment;
		this.searchKey = searchKey;
	}
	
	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
	
	public void handleResponse(String response) {
		fragment.recognizeStarted = false;
		fragment.loadingIcon.clearAnimation();
		fragment.loadingIcon.setVisibility(View.GONE);
		fragment.statusText.setVisibility(View.GONE);
		// Loading state is reset before parsing, so the crop button works again whatever the reply
		// holds.
		fragment.canDismiss = true;
		if (!fragment.recognizeFinished && fragment.isAdded()) {
			// Gson can return null for an empty reply, so result is checked before result.Result is read.
			MatchStoneResult result = GsonHolder.getGson().fromJson(response, MatchStoneResult.class);
			if (result != null && result.Result) {
				// context must be a BasicActivity, because the cast comes before the callback
				// check.
				BasicActivity activity =(BasicActivity) fragment.context;
				// Matches reach the activity, and the dialog is dismissed, only when the activity
				// implements MatchResultCallback; otherwise the message code is reported.
				if (activity != null && activity instanceof MatchResultCallback) {
					((MatchResultCallback) activity).onStonesMatched(searchKey, result.Data);
					fragment.dismissAllowingStateLoss();
				} else {
					activity.onErrorResult(result.MSG_CODE);
				}
			}
		}
	}

	/**
	 * A network error resets the same state as a reply does, but reports nothing.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loadingIcon.clearAnimation();
		fragment.loadingIcon.setVisibility(View.GONE);
		fragment.statusText.setVisibility(View.GONE);
		fragment.recognizeStarted = false;
		fragment.canDismiss = true;
	}

}
