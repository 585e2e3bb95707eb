/*
 * Refreshes a single block row from the server: on success the Data object is parsed as a
 * BlockDataInfo and passed to the adapter's updateBlock; otherwise MSG_CODE goes to the activity's
 * error handler.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.GsonHolder;

import org.json.JSONException;
import org.json.JSONObject;

class MaterielInfoCallback extends VolleyResponseHandler {
	final BlockProccessMaterielFragment fragment;

	MaterielInfoCallback(BlockProccessMaterielFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getBoolean("Result")) {
				String item = json.getString("Data");
				BlockDataInfo targetInfo = GsonHolder.getGson().fromJson(item, BlockDataInfo.class);
				fragment.materielAdapter.updateBlock(targetInfo);
			} else {
				fragment.getBasicActivity().onErrorResult(json.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			// Malformed or incomplete JSON is only logged here; unlike the network-error path, no
			// toast is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void errorMessage(ErrorResult info) {
		// No progress view is dismissed on either path of this callback.
		fragment.showToast(info.message);
	}
}
