/*
 * Passes the same code on every click, whatever editMode is, unlike the lock listener, which
 * chooses between -1 and 0.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Submits the edit (action code 1).
 */
class BlockListBySingleDetailPhotoClickListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailPhotoClickListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleAction(1);
	}

}
