/*
 * Click handler whose action depends on the detail screen's editMode: in edit mode it calls
 * handleAction(-1), otherwise handleAction(0).
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDetailLockListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailLockListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.editMode) {
			activity.handleAction(-1);
		} else {
			activity.handleAction(0);
		}
	}

}
