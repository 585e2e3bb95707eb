/*
 * Click handler for the detail screen that calls openPlateMove on the activity and does no other
 * work itself.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDetailBackClickListener implements OnClickListener {
	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailBackClickListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openPlateMove();
	}
}
