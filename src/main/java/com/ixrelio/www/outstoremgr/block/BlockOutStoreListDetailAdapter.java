package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;

import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

/**
 * Detail block adapter; onDeleteItem does nothing, so rows here cannot be removed through it.
 */
class BlockOutStoreListDetailAdapter extends BaseBlockListAdapter<StoneBlockOutStoreDetailList>
{
	BlockOutStoreListDetailActivity activity;
	BlockOutStoreListDetailAdapter(BlockOutStoreListDetailActivity activity, ArrayList<StoneBlockOutStoreDetailList> dataItems, Activity context)
	{
		super(dataItems, context);
		this.activity = activity;
	}

	@Override
	public void onDeleteItem(int position)
	{
	}
}
