/*
 * Main-thread handler that completes the finished-tie screen once background loading posts message
 * 0: it hides the progress bar, then fills the header and wires listeners on the activity.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrelio.www.R;

import java.lang.ref.WeakReference;

class PlateOutStoreFinishByTieHandler extends Handler {

	/**
	 * A weak reference, so a pending message does not keep a destroyed activity reachable.
	 */
	WeakReference<PlateOutStoreFinishByTieActivity> activityRef;

	PlateOutStoreFinishByTieHandler(PlateOutStoreFinishByTieActivity activity) {
		this.activityRef = new WeakReference<PlateOutStoreFinishByTieActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PlateOutStoreFinishByTieActivity activity = this.activityRef.get();
		// Drop the message once the activity is collected or closing, so views are not touched on
		// a dead screen.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (msg.what == 0) {
			activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
			activity.populateHeader();
			activity.initListeners();
		}
	}
}
