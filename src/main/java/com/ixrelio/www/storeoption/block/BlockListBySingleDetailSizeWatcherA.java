/*
 * After any edit of the watched text, asks the detail screen to recompute the volume; the editable
 * passed in is not read.
 */
package com.ixrelio.www.storeoption.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class BlockListBySingleDetailSizeWatcherA extends SimpleTextWatcher {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailSizeWatcherA(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.computeVolume();
	}

}
