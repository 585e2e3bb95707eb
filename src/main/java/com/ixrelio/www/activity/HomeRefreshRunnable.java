package com.ixrelio.www.activity;

/**
 * Tells each home fragment that exists, and the open chat history screen, to refresh for the given
 * tab index.
 */
class HomeRefreshRunnable implements Runnable {
	final HomeActivity activity;
	private final int tabIndex;

	HomeRefreshRunnable(HomeActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void run() {
		// Fragments may not have been created yet, so each one is null-checked.
		if (activity.stockManagerFragment != null) {
			activity.stockManagerFragment.refresh(tabIndex);
		}

		if (activity.homeFragment != null) {
			activity.homeFragment.refresh(tabIndex);
		}

		if (activity.personalFragment != null) {
			activity.personalFragment.refresh(tabIndex);
		}

		if (ChatHistoryActivity.instance != null) {
			ChatHistoryActivity.instance.refreshUi();
		}
	}
}
