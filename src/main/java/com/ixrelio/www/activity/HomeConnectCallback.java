/*
 * Connection callback for HomeActivity: only success acts, posting HomeWarmupRunnable to the UI
 * thread, while progress and error reports are ignored.
 */
package com.ixrelio.www.activity;

import com.hyphenate.EMCallBack;

class HomeConnectCallback implements EMCallBack {
	final HomeActivity activity;

	HomeConnectCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new HomeWarmupRunnable(this));
	}

	@Override
	public void onProgress(int i, String s) {

	}

	@Override
	public void onError(int i, String s) {

	}
}
