/*
 * Closes the block check detail screen whenever the bound view is clicked, by finishing the held
 * activity.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	BackClickListener(BlockCheckListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
