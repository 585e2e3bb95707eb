/*
 * Click handler that hides MapReaderActivity's panel, just like ReaderHideClickListener.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ReaderTertiaryClickListener implements View.OnClickListener {
	final MapReaderActivity activity;

	ReaderTertiaryClickListener(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hidePanel();
	}
}
