/*
 * Handles a disconnect code on the UI thread.
 */
package com.ixrelio.www.activity;

import dortevo.framework.util.AppLog;

class HomeDisconnectRunnable implements Runnable {
	final HomeConnectionListener listener;
	private final int code;

	HomeDisconnectRunnable(HomeConnectionListener listener, int code) {
		this.listener = listener;
		this.code = code;
	}

	@Override
	public void run() {
		AppLog.info("onDisconnected", "连接异常");

		// Code 207 is only logged, 206 is reported to HomeActivity as U_NOT_LOGIN, and any other
		// code is only logged.
		if (code == 207) {
			AppLog.info("onDisconnected", "USER_REMOVED");
		} else if (code == 206) {
			listener.activity.onErrorResult("U_NOT_LOGIN");
		}
	}
}
