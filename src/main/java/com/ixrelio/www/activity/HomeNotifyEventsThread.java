/*
 * One-shot thread that tells the SDK helper to start delivering events, keeping that call off the
 * connection callback's thread.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;

class HomeNotifyEventsThread extends Thread {
	final HomeConnectionListener listener;

	HomeNotifyEventsThread(HomeConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		HXSDKHelper.getInstance().notifyForRecevingEvents();
	}
}
