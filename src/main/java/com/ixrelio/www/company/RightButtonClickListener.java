/*
 * Calls the page function named by searchStyle.rightBtnJs, with no arguments, in the web
 * fragment's WebView; an empty or null name does nothing. Example: "share" loads
 * javascript:share().
 */
package com.ixrelio.www.company;

import android.text.TextUtils;
import android.view.View;

final class RightButtonClickListener implements View.OnClickListener {
	final NewOfferingActivity activity;

	RightButtonClickListener(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(activity.searchStyle.rightBtnJs)) {
			activity.webFragment.getWebView().loadUrl(
					"javascript:" + activity.searchStyle.rightBtnJs + "()");
		}
	}
}
