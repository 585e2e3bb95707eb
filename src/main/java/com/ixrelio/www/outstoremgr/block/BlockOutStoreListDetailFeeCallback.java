/*
 * Handles the server reply to a fee delete. It keeps the row position so the activity knows which
 * fee the result belongs to.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class BlockOutStoreListDetailFeeCallback extends VolleyResponseHandler
{
	BlockOutStoreListDetailFeeAdapter feeAdapter;
	int position;
	BlockOutStoreListDetailFeeCallback(BlockOutStoreListDetailFeeAdapter feeAdapter, Context context, int position)
	{
		super(context);
		this.feeAdapter = feeAdapter;
		this.position = position;
	}

	@Override
	public void onResponse(String json)
	{
		feeAdapter.activity.dismissProgressView();
		feeAdapter.activity.handleFeeDeleteResult(position, json);
	}

	@Override
	public void errorMessage(ErrorResult error)
	{
		// On error only the progress view is hidden; the fee row stays in the list and
		// handleFeeDeleteResult is not called.
		feeAdapter.activity.dismissProgressView();
	}
}
