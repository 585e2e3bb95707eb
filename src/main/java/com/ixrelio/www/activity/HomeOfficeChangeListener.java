package com.ixrelio.www.activity;

import com.ixrelio.www.utils.OfficeChangeListener;

/**
 * When an accepted job application moves the user into a company, the home screen asks the user
 * to log in again; the contact event arrives off the UI thread, so the notice is posted to it.
 */
class HomeOfficeChangeListener implements OfficeChangeListener {
	final HomeActivity activity;

	HomeOfficeChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChange() {
		activity.runOnUiThread(new HomeShowDialogRunnable(activity));
	}
}
