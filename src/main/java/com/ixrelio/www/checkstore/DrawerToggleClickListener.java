/*
 * Toggles the list activity's drawer on click. An open drawer is closed; otherwise the soft
 * keyboard is hidden first and then the drawer opens.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.www.api.AppSettings;

class DrawerToggleClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	DrawerToggleClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.mDrawerLayout.isDrawerOpen(activity.mDrawer))
			activity.mDrawerLayout.closeDrawer(activity.mDrawer);
		else
		{
			AppSettings.getInstance().hideSoftInput(activity);
			activity.mDrawerLayout.openDrawer(activity.mDrawer);
		}
	}
}
