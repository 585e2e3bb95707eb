/*
 * Each click calls showPhotoChooser on the detail screen; this class saves nothing itself.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDetailSaveClickListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailSaveClickListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showPhotoChooser();
	}

}
