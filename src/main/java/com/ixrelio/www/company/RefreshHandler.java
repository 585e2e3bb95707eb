/*
 * Runs NewOfferingActivity.performSearch when message 10 arrives, which SearchTextWatcher posts
 * 500 ms after each edit; other messages are ignored.
 */
package com.ixrelio.www.company;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final NewOfferingActivity activity;

	RefreshHandler(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 10) {
			activity.performSearch();
		}
	}
}
