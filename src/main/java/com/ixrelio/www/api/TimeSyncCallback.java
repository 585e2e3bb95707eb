/*
 * Stores the offset between the server clock and the local clock after a time request, retrying a
 * failed request once.
 */
package com.ixrelio.www.api;

import android.content.Context;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.JsonHelper;

class TimeSyncCallback implements ResponseListener {

	final ServerApi owner;
	final Context context;

	/**
	 * Static, so the single retry is shared by all instances across requests.
	 */
	private static boolean retried;

	TimeSyncCallback(ServerApi owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onResponse(ResponseData response) {
		if (response.success) {
			long serverTime = JsonHelper.getInstance().parseTime(response.data);
			long currentTime = System.currentTimeMillis();
			// 保存服务器时间与本地时间的差值
			long delay = serverTime - currentTime;
			AppSettings.getInstance().saveServerTime(context, delay);
			retried = false;
		} else {
			// A failed sync is retried once; a second consecutive failure ends the attempt.
			if (!retried) {
				retried = true;
				owner.syncServerTime(context);
			} else {
				retried = false;
			}
		}
	}

}
