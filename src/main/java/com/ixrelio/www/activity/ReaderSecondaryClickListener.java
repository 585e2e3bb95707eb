/*
 * Click handler that asks MapReaderActivity to request the pick permission; the activity decides
 * what follows.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ReaderSecondaryClickListener implements View.OnClickListener {
	final MapReaderActivity activity;

	ReaderSecondaryClickListener(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestPickPermission();
	}
}
