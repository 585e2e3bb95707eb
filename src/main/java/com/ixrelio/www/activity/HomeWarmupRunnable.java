/*
 * Shows the login-elsewhere warning on HomeActivity at most once while isWarming stays true; the
 * flag is set before the warning is shown, so repeated posts do nothing.
 */
package com.ixrelio.www.activity;

import com.ixrelio.www.utils.WarningDialogHelper;

class HomeWarmupRunnable implements Runnable {
	private final HomeConnectCallback callback;

	HomeWarmupRunnable(HomeConnectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!callback.activity.isWarming) {
			callback.activity.isWarming = true;
			WarningDialogHelper.getInstance().showLoginElsewhere(callback.activity);
		}
	}
}
