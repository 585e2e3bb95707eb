/*
 * Handles the server reply to deleting a processing block. Both paths dismiss the progress view
 * first. On success the returned main list is broadcast on the default EventBus and the block is
 * dropped from the fragment's adapter; otherwise the server's MSG_CODE goes to the activity's
 * error handler.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.event.BlockProcessWrapper;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class BlockCallback extends VolleyResponseHandler {
	final BlockClickListener parent;

	BlockCallback(BlockClickListener parent) {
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
				String item = json.getString("Data");
				StoneBlockProcessMainList mainList = GsonHolder.getGson().fromJson(item, StoneBlockProcessMainList.class);

				BlockProcessWrapper wrapper = new BlockProcessWrapper();
				wrapper.mainList = mainList;
				// The wrapper carries fixed paging values with this one refreshed main list:
				// pageSize 1 and pageIndex 0.
				wrapper.pageSize = 1;
				wrapper.pageIndex = 0;
				EventBus.getDefault().post(wrapper);
				parent.fragment.materielAdapter.removeBlock(parent.blockInfo);
			} else {
				parent.fragment.getBasicActivity().onErrorResult(json.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			parent.fragment.showToast("服务器异常，请稍后再试");
		}
	}
}
