/*
 * Handles the home data request: the fragment parses a reply, and a failure shows a network toast.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class HomeLoadCallback extends VolleyResponseHandler {

	final HomeFragment fragment;
	
	HomeLoadCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(String respString) {
		fragment.parseResponse(respString);
		// Both paths stop the swipe-refresh indicator, so a pull-to-refresh never keeps spinning
		// after the request ends.
		fragment.swipeLayout.setRefreshing(false);
	}

	@Override
	public void errorMessage(ErrorResult error) {
		fragment.showToast("加载失败，请检查网络设置后刷新重试");
		fragment.swipeLayout.setRefreshing(false);
	}

}
