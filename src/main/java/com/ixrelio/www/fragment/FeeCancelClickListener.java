/*
 * Sends a delete request for one fee entry after showing the progress view, using only the entry's
 * main list id.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.api.ServerApi;

class FeeCancelClickListener implements View.OnClickListener {
	final BlockProccessFeeFragment fragment;
	final StoneFeeList feeList;
	/**
	 * Row index handed back through FeeCancelCallback to handleDeleteResult; it is not sent to the
	 * server.
	 */
	final int position;

	FeeCancelClickListener(BlockProccessFeeFragment fragment, StoneFeeList feeList, int position) {
		this.fragment = fragment;
		this.feeList = feeList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		fragment.getBasicActivity().showProgressView();
		// 删除费用
		ServerApi.getInstance().deleteCps(feeList.getMainListId(), new FeeCancelCallback(this));
	}
}
