/*
 * Opens the share activity's share window when the bound share button is clicked.
 */
package com.ixrelio.www.webkit;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
	
	final HtmlShareActivity shareActivity;
	
	ShareButtonListener(HtmlShareActivity shareActivity) {
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void onClick(View v) {
		shareActivity.openShareWindow();
	}

}
