/*
 * Handles the list request's reply. It hides the progress view and emptyView and ends the
 * pull-to-refresh indicator, then passes the raw reply to loadList on success or the error to
 * onErrorResult on failure.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import com.ixrelio.www.R;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class OutStoreListResponseHandler implements ResponseListener {
	OutStoreListResponseHandler(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgressView();
		activity.findViewById(R.id.emptyView).setVisibility(View.GONE);
		// The pull indicator is stopped before the branch, so it ends whether the request
		// succeeded or failed.
		activity.pullListView.onRefreshComplete();

		if (response.success) {
			// loadList parses the whole reply (Result and Data)
			activity.loadList(response.raw);
		} else {
			activity.onErrorResult(response.error);
			// loadingMore is cleared on failure, so the next request starts as a fresh load.
			activity.loadingMore = false;
		}
	}
}
