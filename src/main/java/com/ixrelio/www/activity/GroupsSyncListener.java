/*
 * Receives the SDK's group-sync result, success or failure, logs it, and hands it to
 * GroupSyncUiRunnable.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper.HXSyncListener;
import dortevo.framework.util.AppLog;

class GroupsSyncListener implements HXSyncListener {
	final GroupsActivity activity;

	GroupsSyncListener(GroupsActivity activity) {
		this.activity = activity;
	}

	/**
	 * callback when the group list sync has finished
	 */
	@Override
	public void onSyncSucess(final boolean success) {
		AppLog.info("GroupsActivity", "onSyncGroupsFinish success:" + success);
		// View updates are moved onto the UI thread here, since GroupSyncUiRunnable touches views.
		activity.runOnUiThread(new GroupSyncUiRunnable(this, success));
	}
}
