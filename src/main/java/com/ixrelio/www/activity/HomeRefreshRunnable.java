package com.ixrelio.www.activity;

/**
 * Shows the unread total on each home fragment that exists, and refreshes the open chat history
 * screen.
 */
class HomeRefreshRunnable implements Runnable {
	final HomeActivity activity;
	private final int unreadTotal;

	HomeRefreshRunnable(HomeActivity activity, int unreadTotal) {
		this.activity = activity;
		this.unreadTotal = unreadTotal;
	}

	@Override
	public void run() {
		// Fragments may not have been created yet, so each one is null-checked.
		if (activity.stockManagerFragment != null) {
			activity.stockManagerFragment.setBadgeCount(unreadTotal);
		}

		if (activity.homeFragment != null) {
			activity.homeFragment.setBadgeCount(unreadTotal);
		}

		if (activity.personalFragment != null) {
			activity.personalFragment.setUnreadCount(unreadTotal);
		}

		if (ChatHistoryActivity.instance != null) {
			ChatHistoryActivity.instance.refreshUi();
		}
	}
}
