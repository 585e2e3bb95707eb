/*
 * Bound to the compat title bar's second right text action; on click it calls, with no arguments,
 * the page function named by secondRightJs.
 */
package com.ixrelio.www.webkit;

import android.view.View;

import com.ixrelio.www.model.TitleBarStyleCompat;

final class SecondRightJsClickListener implements View.OnClickListener {
	
	final HtmlParentActivity activity;
	final TitleBarStyleCompat compat;
	
	SecondRightJsClickListener(HtmlParentActivity activity, TitleBarStyleCompat compat) {
		this.activity = activity;
		this.compat = compat;
	}
	
	@Override
	public void onClick(View v) {
		activity.webFragment.getWebView().loadUrl("javascript:" + compat.secondRightJs + "();");
	}

}
