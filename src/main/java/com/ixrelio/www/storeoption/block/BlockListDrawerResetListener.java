/*
 * On each click, closes the block list's drawer and then reloads its data with reloadData, in that
 * order.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListDrawerResetListener implements OnClickListener {

	final BlockListActivity activity;

	BlockListDrawerResetListener(BlockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		activity.reloadData();
	}

}
