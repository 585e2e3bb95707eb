/*
 * Bound to the compat title bar's right image button; on click it calls, with no arguments, the
 * page function named by the compat style's rightBtnJs.
 */
package com.ixrelio.www.webkit;

import android.view.View;

import com.ixrelio.www.model.TitleBarStyleCompat;

final class RightBtnJsClickListener implements View.OnClickListener {
	
	final HtmlParentActivity activity;
	final TitleBarStyleCompat compat;
	
	RightBtnJsClickListener(HtmlParentActivity activity, TitleBarStyleCompat compat) {
		this.activity = activity;
		this.compat = compat;
	}
	
	@Override
	public void onClick(View v) {
		activity.webFragment.getWebView().loadUrl("javascript:" + compat.rightBtnJs + "();");
	}

}
