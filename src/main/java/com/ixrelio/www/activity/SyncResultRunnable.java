/*
 * UI-thread result of a contact sync. On success it refreshes the contact list, otherwise it shows
 * a failure toast.
 */
package com.ixrelio.www.activity;

class SyncResultRunnable implements Runnable {
	final ContactListSyncListener contactListSyncListener;

	final boolean success;
	SyncResultRunnable(ContactListSyncListener contactlistsynclistener, boolean flag) {
		contactListSyncListener = contactlistsynclistener;
	success = flag;
	}

	@Override
	public void run() {
		if (success)
			contactListSyncListener.contactListFragment.refresh("ContactListFragment");
		else
			contactListSyncListener.contactListFragment.showToast("联系人同步失败");
		// Whatever the outcome, the empty view is set to 8, which is View.GONE.
		contactListSyncListener.contactListFragment.emptyView.setVisibility(8);
	}

}
