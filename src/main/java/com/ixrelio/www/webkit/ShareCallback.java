/*
 * Reports the result of a favourite request. On success it toasts the message and re-registers the
 * fragment's web view; on error it toasts only a non-null message.
 */
package com.ixrelio.www.webkit;

import com.ixrelio.www.utils.FavorResultListener;

class ShareCallback implements FavorResultListener {
	
	final HtmlShareActivity shareActivity;
	
	ShareCallback(HtmlShareActivity shareActivity) {
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void onSuccess(String message) {
		shareActivity.toast(message);
		shareActivity.webFragment.registerWebView();
	}
	
	@Override
	public void onError(String message) {
		if (message != null) {
			shareActivity.toast(message);
		}
	}
}
