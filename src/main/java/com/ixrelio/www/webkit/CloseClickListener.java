/*
 * Finishes the share activity when the bound view is clicked, closing the screen without going
 * through back-press handling.
 */
package com.ixrelio.www.webkit;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final HtmlShareActivity shareActivity;
	
	CloseClickListener(HtmlShareActivity shareActivity) {
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void onClick(View v) {
		shareActivity.finish();
	}
}
