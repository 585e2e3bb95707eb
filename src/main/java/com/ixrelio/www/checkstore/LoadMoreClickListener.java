/*
 * Requests the next page of detail items when the footer is clicked, unless loading is set.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	LoadMoreClickListener(BlockCheckListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (!activity.loading)
		{
			activity.footerText.setText("加载中请稍等...");
			activity.footerProgress.setVisibility(View.VISIBLE);
			activity.footerProgress.spin();
			// The range starts one past the loaded count, so with 20 items loaded it asks for 21
			// to 40.
			activity.requestItems(activity.items.size() + 1, activity.items.size() + 20);
		}
	}
}
