/*
 * On each click, closes the activity's drawer and then calls filterBlocks, so the list is
 * refiltered after the drawer is shut.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDrawerResetListener implements OnClickListener {

	final BlockListBySingleActivity activity;

	BlockListBySingleDrawerResetListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		activity.filterBlocks();
	}

}
