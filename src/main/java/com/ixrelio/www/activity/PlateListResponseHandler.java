/*
 * Handles the stock query reply. It always closes the progress view and the pull-to-refresh
 * indicator, then passes data to parseStockResponse on success or the error to onErrorResult.
 */
package com.ixrelio.www.activity;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateListResponseHandler implements ResponseListener {
	final CheckPlateInfoByInquiryActivity activity;
	
	PlateListResponseHandler(CheckPlateInfoByInquiryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgressView();
		activity.pullListView.onRefreshComplete();
		
		if (response.success) {
			activity.parseStockResponse(response.data);
		} else {
			activity.onErrorResult(response.error);
		}
	}
}
