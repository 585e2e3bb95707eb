/*
 * On click, invokes the page function named by searchStyle.searchLabelJsMethod, with no arguments,
 * through a javascript: URL in the web fragment's WebView.
 */
package com.ixrelio.www.company;

import android.view.View;

final class SearchLabelClickListener implements View.OnClickListener {
	final NewOfferingActivity activity;

	SearchLabelClickListener(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.webFragment.getWebView().loadUrl(
				"javascript:" + activity.searchStyle.searchLabelJsMethod
						+ "()");
	}

}
