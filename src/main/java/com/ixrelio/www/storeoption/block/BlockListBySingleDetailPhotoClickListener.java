package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Tapping the photo opens the action sheet with code 1.
 */
class BlockListBySingleDetailPhotoClickListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailPhotoClickListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showActionSheet(1);
	}

}
