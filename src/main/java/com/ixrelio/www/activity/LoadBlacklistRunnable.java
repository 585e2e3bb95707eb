/*
 * UI-thread task that loads the blacklisted user names from the chat client into the fragment,
 * refreshes the contact list, then hides the empty view.
 */
package com.ixrelio.www.activity;

import com.hyphenate.chat.EMClient;

class LoadBlacklistRunnable implements Runnable {
	final ContactSyncListener syncListener;

	LoadBlacklistRunnable(ContactSyncListener syncListener) {
		this.syncListener = syncListener;
	}

	@Override
	public void run() {
		syncListener.contactListFragment.blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
		syncListener.contactListFragment.refresh("ContactListFragment");
		// 8 is View.GONE.
		syncListener.contactListFragment.emptyView.setVisibility(8);
	}

}
