/*
 * Opens or closes the block list drawer depending on whether it is open now. Before opening, the
 * soft keyboard is hidden through AppSettings; closing leaves the keyboard alone.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.api.AppSettings;

class BlockListBySingleDrawerToggleListener implements OnClickListener {

	final BlockListBySingleActivity activity;

	BlockListBySingleDrawerToggleListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer)) {
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		} else {
			AppSettings.getInstance().hideSoftInput(activity);
			activity.mDrawerLayout.openDrawer(activity.mDrawer);
		}
	}

}
