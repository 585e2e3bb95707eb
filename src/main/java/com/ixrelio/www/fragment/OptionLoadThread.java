/*
 * Parses an option list reply off the UI thread and stores it in the fragment's optionResponse. A
 * successful result posts an OptionListUpdater to the UI thread to put the data into the list. A
 * failed one reports its message code to the activity.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.ProccessOptionResponseInfo;
import com.ixrelio.www.utils.GsonHolder;

import java.util.List;

class OptionLoadThread extends Thread {

	final String json;
	final BlockProccessOptionFragment fragment;

	OptionLoadThread(BlockProccessOptionFragment fragment, String json) {
		this.fragment = fragment;
		this.json = json;
	}

	@Override
	public void run() {
		// Cleared first, so optionResponse never keeps an earlier reply when this parse fails.
		fragment.optionResponse = null;
		try {
			fragment.optionResponse = GsonHolder.getGson().fromJson(json,
					ProccessOptionResponseInfo.class);
		} catch (Exception ex) {
			// an unparsable response is treated as no response
		}
		if (fragment.optionResponse == null)
			return;
		if (fragment.optionResponse.Result) {
			final List<ProccessOptionResponseInfo.ProcessOptionData> dataList = fragment.optionResponse.Data;
			fragment.getActivity().runOnUiThread(new OptionListUpdater(this, dataList));
		} else {
			fragment.getBasicActivity().onErrorResult(fragment.optionResponse.MSG_CODE);
		}
	}

}
