/*
 * Clears the web cache off the UI thread, then posts CacheClearDoneRunnable back to the UI thread
 * to update the screen.
 */
package com.ixrelio.www.settings;

import com.ixrelio.www.utils.CacheUtils;

class CacheClearThread extends Thread {

	final SettingsActivity activity;

	CacheClearThread(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CacheUtils.clearWebCache(activity);
		activity.runOnUiThread(new CacheClearDoneRunnable(this));
	}
}
