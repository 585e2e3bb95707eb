/*
 * Handles the edit screen's submit reply. The progress view is hidden first; then a success passes
 * its data to onOutStoreSuccess and a failure passes its message to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.block;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class BlockOutStoreListEditResultCallback implements ResponseListener
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditResultCallback(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData value)
	{
		activity.dismissProgressView();
		if(value.success)
			activity.onOutStoreSuccess(value.data);
		else
			activity.onErrorResult(value.message);
	}
}
