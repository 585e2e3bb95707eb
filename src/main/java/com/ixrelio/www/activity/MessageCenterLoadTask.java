/*
 * Runnable that calls the message center's refreshBadges each time it is run.
 */
package com.ixrelio.www.activity;

class MessageCenterLoadTask implements Runnable {
	final MessageCenterActivity activity;

	MessageCenterLoadTask(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshBadges();
	}
}
