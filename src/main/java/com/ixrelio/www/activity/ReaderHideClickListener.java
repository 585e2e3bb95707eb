/*
 * Click handler that hides MapReaderActivity's panel; ReaderTertiaryClickListener does the same.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ReaderHideClickListener implements View.OnClickListener {
	final MapReaderActivity activity;

	ReaderHideClickListener(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hidePanel();
	}
}
