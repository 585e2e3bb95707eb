/*
 * Click handler that asks MapReaderActivity to request camera permission; the activity decides
 * what follows.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ReaderPrimaryClickListener implements View.OnClickListener {
	final MapReaderActivity activity;

	ReaderPrimaryClickListener(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestCameraPermission();
	}
}
