/*
 * Click handler that requests a cancel only once material items have loaded. While materielItems
 * is empty, it shows a waiting toast instead.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListDetailLoadClickListener implements OnClickListener
{
	BlockOutStoreListDetailActivity activity;
	/**
	 * The expanded value is fixed when the listener is built and is passed unchanged to
	 * requestCancel.
	 */
	boolean expanded;
	BlockOutStoreListDetailLoadClickListener(BlockOutStoreListDetailActivity activity, boolean expanded)
	{
		this.activity = activity;
		this.expanded = expanded;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.materielItems.size() == 0)
			activity.toast("正在加载物料信息，请稍等...");
		else
			activity.requestCancel(expanded);
	}
}
