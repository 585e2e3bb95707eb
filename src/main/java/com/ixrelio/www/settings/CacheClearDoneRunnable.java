/*
 * Finishes a cache clear on the UI thread by dropping Glide's in-memory image cache, hiding the
 * progress view and showing a done toast.
 */
package com.ixrelio.www.settings;

import com.bumptech.glide.Glide;

class CacheClearDoneRunnable implements Runnable {

	final CacheClearThread thread;

	CacheClearDoneRunnable(CacheClearThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Glide.get(thread.activity.getApplicationContext()).clearMemory();
		thread.activity.dismissProgressView();
		thread.activity.toast("清理完成");
	}

}
