/*
 * Calls the application's finishNonHomeActivities, then shows the resign notice dialog on
 * HomeActivity.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;

import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.utils.DialogHelper;

class HomeShowDialogRunnable implements Runnable {
	final HomeActivity activity;

	HomeShowDialogRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StoneApplication app = (StoneApplication) activity.getApplicationContext();
		app.finishNonHomeActivities();
		// DialogHelper builds the dialog from the ResignNoticeDialog provider; the next line shows
		// it.
		Dialog dialog = DialogHelper.showDialog(activity, new ResignNoticeDialog(this));
		dialog.show();
	}
}
