/*
 * Broadcast receiver that keeps the list activity's blockOutStoreList in step with lists created
 * or edited elsewhere, using the parcelable list carried in the intent.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrelio.contentobj.StoneBlockOutStoreMainList;

class BlockOutStoreListUpdateReceiver extends BroadcastReceiver
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListUpdateReceiver(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent value)
	{
		StoneBlockOutStoreMainList mainList = value.getParcelableExtra("block_os_list_data");
		// 85 adds a new list, 86 (default) updates an existing one
		int act = value.getIntExtra("add_or_update", 86);
		if(act == 85)
		{
			// New lists go at index 0, so they appear at the top of the list.
			activity.blockOutStoreList.add(0, mainList);
			activity.adapter.notifyDataSetChanged();
		}
		// Any code other than the two handled values leaves the list unchanged.
		if(act == 86)
		{
			// Matches by out-store list id, and the first match wins. An update for an id that is
			// not in the list is dropped.
			int pos = -1;
			for(int i = 0; i < activity.blockOutStoreList.size(); i ++)
			{
				if(((StoneBlockOutStoreMainList) activity.blockOutStoreList.get(i)).getOutStoreListId().equals(mainList.getOutStoreListId()))
				{
					pos = i;
					break;
				}
			}
			if(pos < 0)	return;
			activity.blockOutStoreList.set(pos, mainList);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
