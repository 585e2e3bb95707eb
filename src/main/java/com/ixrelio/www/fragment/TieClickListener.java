/*
 * Starts deletion of one tie from the current processing list, sending the list id, systemTieId
 * and rec after showing the progress view; TieCallback reads tieInfo back from this listener.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo;
import com.ixrelio.www.api.ServerApi;

class TieClickListener implements View.OnClickListener {
	final BlockProccessMaterielFragment fragment;
	final TieDataInfo tieInfo;

	TieClickListener(BlockProccessMaterielFragment fragment, TieDataInfo tieInfo) {
		this.fragment = fragment;
		this.tieInfo = tieInfo;
	}

	@Override
	public void onClick(View v) {
		fragment.getBasicActivity().showProgressView();
		ServerApi.getInstance().deleteBlMachiningSlTie(fragment.mainList.getProccessListId(), tieInfo.systemTieId, tieInfo.rec, new TieCallback(this));
	}
}
