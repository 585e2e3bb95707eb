/*
 * Receives the outcome of a contact list sync, logs it, and hands it to a SyncResultRunnable on
 * the UI thread, which then either refreshes the list or shows a failure toast.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;

import dortevo.framework.util.AppLog;

class ContactListSyncListener implements HXSDKHelper.HXSyncListener {
	final ContactListFragment contactListFragment;

	ContactListSyncListener(ContactListFragment contactlistfragment) {
		contactListFragment = contactlistfragment;
	}

	@Override
	public void onSyncSucess(boolean success) {
		AppLog.debug("ContactListFragment", (new StringBuilder()).append("on contact list sync success:").append(success).toString());
		contactListFragment.getActivity().runOnUiThread(new SyncResultRunnable(this, success));
	}

}
