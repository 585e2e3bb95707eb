/*
 * Toggles the favourite state on the share screen, but only after VerifyUtils.checkVerify passes;
 * a failed check leaves the state unchanged.
 */
package com.ixrelio.www.webkit;

import android.view.View;

import com.ixrelio.www.utils.VerifyUtils;

class ShareAuthClickListener implements View.OnClickListener {
	
	final HtmlShareActivity shareActivity;
	
	ShareAuthClickListener(HtmlShareActivity shareActivity) {
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (!VerifyUtils.checkVerify(shareActivity)) {
			return;
		}
		
		shareActivity.toggleFavor();
	}

}
