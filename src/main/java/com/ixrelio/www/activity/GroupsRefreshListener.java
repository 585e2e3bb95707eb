/*
 * Pull-down refresh for the groups list. It sets the current date and time as the last-updated
 * label, shows the syncing view and asks ContactUtils to fetch the groups; pulling up does
 * nothing.
 */
package com.ixrelio.www.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrelio.www.utils.ContactUtils;

class GroupsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final GroupsActivity activity;
	GroupsRefreshListener(GroupsActivity groupsactivity) {
		activity = groupsactivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
		String s = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				0x80011);
		pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(s);
		activity.syncingView.setVisibility(0);
		ContactUtils.fetchGroups();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
	}
}
