/*
 * Holds the FeedBackActivity it was built with and calls into it on click, keeping no state of its
 * own.
 */
package com.ixrelio.www.settings;

import android.view.View;

/**
 * Sends the back click to FeedBackActivity.exitPage().
 */
class FeedBackSubmitListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitPage();
	}

}
