/*
 * Routes a click on the compat title bar's left button to the HTML parent activity's back-press
 * handling.
 */
package com.ixrelio.www.webkit;

import android.view.View;

final class HtmlBackClickListener implements View.OnClickListener {
	
	final HtmlParentActivity activity;
	
	HtmlBackClickListener(HtmlParentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {	
		activity.onBackPressed();
	}
}
