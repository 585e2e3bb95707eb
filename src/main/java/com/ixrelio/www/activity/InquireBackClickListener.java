/*
 * Back-button handler for InquireActivity: a click finishes the activity.
 */
package com.ixrelio.www.activity;

import android.view.View;

class InquireBackClickListener implements View.OnClickListener {
	final InquireActivity activity;

	InquireBackClickListener(InquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
