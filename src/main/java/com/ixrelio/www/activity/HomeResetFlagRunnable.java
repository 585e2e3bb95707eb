/*
 * When run, clears HomeActivity's backPressedOnce flag.
 */
package com.ixrelio.www.activity;

class HomeResetFlagRunnable implements Runnable {
	final HomeActivity activity;

	HomeResetFlagRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressedOnce = false;
	}
}
