/*
 * Handles a long press on a block row by storing the row's index and showing a popup for it,
 * unless the block is being processed.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.ixrelio.contentobj.StoneBlockDetail;

class BlockListBySingleItemLongClickListener implements OnItemLongClickListener {

	final BlockListBySingleActivity activity;

	BlockListBySingleItemLongClickListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int position, long l) {

		// Uses the same one-off shift as the tap handler: position 1 maps to blockDetails element
		// 0.
		activity.selectedPosition = position - 1;
		StoneBlockDetail item = activity.blockDetails
				.get(activity.selectedPosition);
		if (!item.isProcessing()) {
			activity.showPopupWindow(view);
		}

		// Returning true consumes the long press, including for processing blocks where no popup
		// appears.
		return true;
	}

}
