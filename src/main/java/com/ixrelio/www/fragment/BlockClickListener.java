/*
 * Starts deletion of one block from the current processing list: it shows the progress view, then
 * sends the list id, the block's systemBlockId and rec to the server.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.www.api.ServerApi;

class BlockClickListener implements View.OnClickListener {
	final BlockProccessMaterielFragment fragment;
	final BlockDataInfo blockInfo;

	BlockClickListener(BlockProccessMaterielFragment fragment, BlockDataInfo blockInfo) {
		this.fragment = fragment;
		this.blockInfo = blockInfo;
	}

	@Override
	public void onClick(View v) {
		fragment.getBasicActivity().showProgressView();
		// The callback keeps this listener so it can reach both the fragment and blockInfo when
		// the reply arrives.
		ServerApi.getInstance().deleteBlMachiningBl(fragment.mainList.getProccessListId(), blockInfo.systemBlockId, blockInfo.rec, new BlockCallback(this));
	}
}
