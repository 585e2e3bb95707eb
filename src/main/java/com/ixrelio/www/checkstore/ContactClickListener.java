/*
 * Starts contact selection on the check list activity whenever the bound view is clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class ContactClickListener implements View.OnClickListener
{
	final BlockCheckListActivity activity;

	ContactClickListener(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.chooseContact();
	}
}
