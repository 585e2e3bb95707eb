/*
 * Empties the block id, storage and volume inputs of the block list screen on each click and
 * changes no other state.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleClearFieldsListener implements OnClickListener {
	final BlockListBySingleActivity activity;

	BlockListBySingleClearFieldsListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.blockIdEdit.setText("");
		activity.storageText.setText("");
		activity.volumeEdit.setText("");
	}

}
