/*
 * Shares the page only when VerifyUtils.checkVerify passes and the url is non-empty. A failed
 * check sets needsReload and a passing check clears it.
 */
package com.ixrelio.www.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixrelio.www.utils.VerifyUtils;

class NewsToggleListener implements View.OnClickListener {
	final NewsActivity activity;

	NewsToggleListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!VerifyUtils.checkVerify(this.activity)) {
			this.activity.needsReload = true;
		} else {
			this.activity.needsReload = false;
			if (!TextUtils.isEmpty(this.activity.url)) {
				this.activity.shareMicroWebsite();
			}
		}
	}
}
