/*
 * Runs on the UI thread after a successful group sync: reloads the group list, then hides the
 * syncing indicator.
 */
package com.ixrelio.www.activity;

import android.view.View;

class GroupSyncHideRunnable implements Runnable {
	private final GroupSyncUiRunnable outer;

	GroupSyncHideRunnable(GroupSyncUiRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.listener.activity.loadGroups();
		outer.listener.activity.syncingView.setVisibility(View.GONE);
	}
}
