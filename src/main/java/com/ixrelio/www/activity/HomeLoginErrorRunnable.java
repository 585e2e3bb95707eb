/*
 * When run, reports U_NOT_LOGIN to HomeActivity's error handler.
 */
package com.ixrelio.www.activity;

class HomeLoginErrorRunnable implements Runnable {
	final HomeActivity activity;

	HomeLoginErrorRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onErrorResult("U_NOT_LOGIN");
	}
}
