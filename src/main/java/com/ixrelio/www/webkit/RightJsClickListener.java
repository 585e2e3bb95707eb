/*
 * Bound to the compat title bar's right text action; on click it calls the page function named by
 * rightBtnJs in the parent activity's web view.
 */
package com.ixrelio.www.webkit;

import android.view.View;

import com.ixrelio.www.model.TitleBarStyleCompat;

final class RightJsClickListener implements View.OnClickListener {
	
	final HtmlParentActivity activity;
	final TitleBarStyleCompat compat;
	
	RightJsClickListener(HtmlParentActivity activity, TitleBarStyleCompat compat) {
		this.activity = activity;
		this.compat = compat;
	}
	
	@Override
	public void onClick(View v) {
		activity.webFragment.getWebView().loadUrl("javascript:" + compat.rightBtnJs + "();");
	}

}
