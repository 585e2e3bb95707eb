/*
 * Handles the server reply to deleting a tie. Both paths dismiss the progress view first; on
 * success the fragment's updateProcess gets the tie's processId and systemBlockId and the tie is
 * dropped from the adapter, otherwise MSG_CODE goes to the activity's error handler.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class TieCallback extends VolleyResponseHandler {
	final TieClickListener parent;

	TieCallback(TieClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void errorMessage(ErrorResult info) {
		parent.fragment.getBasicActivity().dismissProgressView();
		parent.fragment.showToast(info.message);
	}

	@Override
	public void onResponse(String response) {
		parent.fragment.getBasicActivity().dismissProgressView();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getBoolean("Result")) {
				parent.fragment.updateProcess(parent.tieInfo.processId, parent.tieInfo.systemBlockId);
				parent.fragment.materielAdapter.removeTie(parent.tieInfo);
			} else {
				parent.fragment.getBasicActivity().onErrorResult(json.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			// A missing Result or MSG_CODE key, or a reply that is not JSON, shows a generic
			// server-error toast.
			e.printStackTrace();
			parent.fragment.showToast("服务器异常，请稍后再试");
		}
	}
}
