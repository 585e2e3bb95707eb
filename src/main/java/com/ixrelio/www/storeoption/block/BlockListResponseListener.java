/*
 * Receives the block list's server response. The progress view, refresh spinner and divider are
 * cleaned up for every response; then the data goes to searchBlocks, or the error code goes to
 * onErrorResult.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

import com.ixrelio.www.R;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class BlockListResponseListener implements ResponseListener {

	final BlockListActivity activity;

	BlockListResponseListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData responseData) {

		activity.dismissProgressView();// 隐藏加载进度
		activity.refreshListView.onRefreshComplete();// 刷新已经加载
		activity.findViewById(R.id.line_listview).setVisibility(View.GONE); // 下拉分隔线

		if (responseData.success) {
			activity.searchBlocks(responseData.data);
		} else {
			activity.onErrorResult(responseData.errorCode);
			// Only on failure are isLoading and isDataLoaded cleared; on success this listener
			// leaves both flags unchanged.
			activity.isLoading = false;
			activity.isDataLoaded = false;
		}
	}
}
