/*
 * Applies a group-sync result to GroupsActivity on the UI thread, ending the pull-to-refresh
 * spinner in either case.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.Toast;

import com.ixrelio.www.R;

class GroupSyncUiRunnable implements Runnable {
	final GroupsSyncListener listener;
	private final boolean success;

	GroupSyncUiRunnable(GroupsSyncListener listener, boolean success) {
		this.listener = listener;
		this.success = success;
	}

	@Override
	public void run() {
		listener.activity.pullToRefreshList.onRefreshComplete();

		if (success) {
			// On success, the reload and the indicator hide wait 1000 ms, through
			// GroupSyncHideRunnable.
			listener.activity.handler.postDelayed(new GroupSyncHideRunnable(this), 1000);
		} else {
			// A failure shows a toast and hides the indicator, but only while the activity is not
			// finishing.
			if (!listener.activity.isFinishing()) {
				String s1 = listener.activity.getResources().getString(R.string.Failed_to_load_groups);
				Toast.makeText(listener.activity, s1, 1).show();
				listener.activity.syncingView.setVisibility(View.GONE);
			}
		}
	}
}
