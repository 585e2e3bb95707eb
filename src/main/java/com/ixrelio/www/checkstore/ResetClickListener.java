/*
 * Opens the material list of the check list activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ResetClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	ResetClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openMaterialList();
	}
}
