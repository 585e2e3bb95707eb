/*
 * Parses the materiel list reply off the UI thread into fragment.processInfo, then posts the
 * blocks to the UI thread through BlockDataUiRunnable or reports the server's MSG_CODE.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;
import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.www.utils.GsonHolder;

import java.util.List;

class JsonParseThread extends Thread {
	final BlockProccessMaterielFragment fragment;
	final String json;

	JsonParseThread(BlockProccessMaterielFragment fragment, String json) {
		this.fragment = fragment;
		this.json = json;
	}

	public void run() {
		// Cleared first so a failed parse leaves null rather than the previous reply.
		fragment.processInfo = null;
		try {
			fragment.processInfo = GsonHolder.getGson().fromJson(json, ProccessBlockResponseInfo.class);
		} catch (Exception e) {
		}

		// Any parse exception leaves processInfo null, and then nothing further happens, not even
		// finishLoading.
		if (fragment.processInfo != null) {
			if (fragment.processInfo.Result) {
				final List<BlockDataInfo> blockDatas = fragment.processInfo.blockDatas;
				fragment.getActivity().runOnUiThread(new BlockDataUiRunnable(this, blockDatas));
			} else {
				fragment.getBasicActivity().onErrorResult(fragment.processInfo.MSG_CODE);
			}
		}
	}
}
