/*
 * Close button handler that always finishes the news activity, whatever isAd holds, unlike
 * NewsBackListener.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewsCloseListener implements View.OnClickListener {
	final NewsActivity activity;

	NewsCloseListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
