/*
 * Fee list adapter for the detail screen whose delete action goes through the server. It shows the
 * progress view and asks ServerApi to delete the fee's main list, and the callback later reports
 * the result to the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.plate.FeeItem;

import java.util.ArrayList;

class BlockOutStoreListDetailFeeAdapter extends FeeItemAdapter<StoneFeeList>
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailFeeAdapter(BlockOutStoreListDetailActivity activity, ArrayList<StoneFeeList> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void onDeleteItem(int position)
	{
		// The fee is read from the activity's receivableItems rather than the adapter's own data,
		// so both must stay in the same order.
		FeeItem feeItem = (FeeItem) activity.receivableItems.get(position);
		activity.showProgressView();
		ServerApi.getInstance().deleteCps(feeItem.getMainListId(), new BlockOutStoreListDetailFeeCallback(this, activity, position));
	}
}
