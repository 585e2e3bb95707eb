/*
 * Handles the detail load reply. After the progress view is hidden, a success goes to
 * handleDetailResponse and a failure's message goes to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.block;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class BlockOutStoreListDetailResultCallback implements ResponseListener
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailResultCallback(BlockOutStoreListDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData value)
	{
		activity.dismissProgressView();
		if(value.success)
		{
			activity.handleDetailResponse(value.data);
			// The flag is read only after handleDetailResponse has run, so any change that call
			// makes to isWarning decides whether stone items are loaded.
			if(activity.isWarning)
				activity.loadStoneItems();
		}
		else
			activity.onErrorResult(value.message);
	}
}
