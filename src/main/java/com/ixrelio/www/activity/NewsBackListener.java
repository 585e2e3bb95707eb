/*
 * Back button handler: when isAd is set it calls goHome; otherwise it simply finishes the
 * activity.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewsBackListener implements View.OnClickListener {
	final NewsActivity activity;

	NewsBackListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.isAd) {
			this.activity.goHome();
		} else {
			this.activity.finish();
		}
	}
}
