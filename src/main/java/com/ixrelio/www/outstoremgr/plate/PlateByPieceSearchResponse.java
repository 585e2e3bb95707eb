/*
 * Routes a by-piece search response back to its activity: it first hides the progress view and
 * ends the pull-to-refresh, then hands the data to parsePlates on success or the message to
 * onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class PlateByPieceSearchResponse implements ResponseListener {

	final PlateByPieceSearchListActivity activity;

	PlateByPieceSearchResponse(PlateByPieceSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData response) {
		this.activity.dismissProgressView();
		this.activity.pullToRefreshList.onRefreshComplete();

		if (response.success) {
			this.activity.parsePlates(response.data);
		} else {
			this.activity.onErrorResult(response.message);
		}

	}
}
