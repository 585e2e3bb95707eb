/*
 * Click handler that toggles the list activity's drawer. An open drawer is closed; otherwise the
 * soft keyboard is hidden first, so it does not stay over the drawer being opened.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.api.AppSettings;

class BlockOutStoreListDrawerToggleListener implements OnClickListener
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListDrawerToggleListener(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.mDrawerLayout.isDrawerOpen(activity.mDrawer))
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		else
		{
			AppSettings.getInstance().hideSoftInput(activity);
			activity.mDrawerLayout.openDrawer(activity.mDrawer);
		}
	}
}
