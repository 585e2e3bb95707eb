/*
 * Reacts to the chat SDK's connection events for HomeActivity: on connect it fills in missing sync
 * data, and on disconnect it passes the error code to HomeDisconnectRunnable on the UI thread.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMConnectionListener;
import com.ixrelio.www.model.VipDataInfo;
import com.ixrelio.www.utils.ContactUtils;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.util.AppLog;

public class HomeConnectionListener implements EMConnectionListener {
	final HomeActivity activity;

	public HomeConnectionListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {
		boolean groupSynced = HXSDKHelper.getInstance().isGroupsSyncedWithServer();
		boolean contactSynced = HXSDKHelper.getInstance().isContactsSyncedWithServer();

		if (VipDataInfo.get() == null) {
			// VIP data is fetched only when none is cached yet.
			DataSync.getInstance().fetchVipInfo();
		}

		if (groupSynced && contactSynced) {
			// With both lists synced, event notification runs on a new thread; otherwise the
			// missing lists are fetched, and the blacklist is checked only in this branch.
			new HomeNotifyEventsThread(this).start();
		} else {
			if (!groupSynced) {
				ContactUtils.fetchGroups();
			}
			if (!contactSynced) {
				ContactUtils.fetchContacts();
			}
			if (!HXSDKHelper.getInstance().isBlackListSyncedWithServer()) {
				ContactUtils.fetchBlackList();
			}
		}
		AppLog.info("onConnected", "连接正常");
	}

	@Override
	public void onDisconnected(final int error) {
		activity.runOnUiThread(new HomeDisconnectRunnable(this, error));
	}
}
