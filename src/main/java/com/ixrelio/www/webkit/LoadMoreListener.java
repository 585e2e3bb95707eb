/*
 * A Task that runs the page's loadmore() script in the fragment's web view, passing along the
 * fragment's request parameters.
 */
package com.ixrelio.www.webkit;

import dortevo.framework.util.AppLog;

class LoadMoreListener implements Task {
	
	final WebFragment fragment;
	
	LoadMoreListener(WebFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void execute() {
		AppLog.log("============onLoadMore============");
		fragment.webView.loadUrl("javascript:loadmore()", fragment.buildRequestParams());
	}

}
