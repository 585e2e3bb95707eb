/*
 * On every sync outcome, success or not, posts a LoadBlacklistRunnable to the UI thread, which
 * reloads the blacklist and refreshes the contact list.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;

class ContactSyncListener implements HXSDKHelper.HXSyncListener {
	final ContactListFragment contactListFragment;

	ContactSyncListener(ContactListFragment contactlistfragment) {
		contactListFragment = contactlistfragment;
	}

	@Override
	public void onSyncSucess(boolean success) {
		contactListFragment.getActivity().runOnUiThread(new LoadBlacklistRunnable(this));
	}

}
