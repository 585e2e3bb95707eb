/*
 * Close-button handler: any click finishes the block list detail screen and returns to the screen
 * below it.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListDetailCloseListener implements OnClickListener {

	final BlockListDetailActivity activity;

	BlockListDetailCloseListener(BlockListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
