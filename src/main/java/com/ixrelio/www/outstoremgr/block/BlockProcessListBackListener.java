/*
 * Back handler for the process list. An open drawer is closed first, and only a tap while the
 * drawer is shut finishes the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockProcessListBackListener implements OnClickListener
{
	BlockProccessListActivity activity;
	BlockProcessListBackListener(BlockProccessListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.mDrawerLayout.isDrawerOpen(activity.mDrawer))
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
        else
            activity.finish();
	}
}
