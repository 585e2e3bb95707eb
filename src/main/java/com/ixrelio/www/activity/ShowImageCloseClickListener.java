package com.ixrelio.www.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the picture screen it is given.
 */
class ShowImageCloseClickListener implements View.OnClickListener {
	final Activity activity;

	ShowImageCloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
