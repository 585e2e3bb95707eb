/*
 * Answers a swipe-to-refresh gesture by asking the shared ActionManager instance to refresh the
 * fragment's web view.
 */
package com.ixrelio.www.webkit;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final WebFragment fragment;
	
	RefreshListener(WebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		ActionManager.getInstance().refresh(fragment.webView);
	}

}
