/*
 * Opens BlockOutStoreDetailActivity for the tapped block and waits for its result under request
 * code 4.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixrelio.contentobj.StoneBlockDetail;

class BlockOutStoreListEditItemClickListener implements OnItemClickListener
{
	BlockOutStoreListEditActivity activity;
	BlockOutStoreListEditItemClickListener(BlockOutStoreListEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, BlockOutStoreDetailActivity.class);
		// The tapped block is stored in selectedBlock as well as sent as the blockData extra, so
		// the activity keeps a reference to the item being edited while the detail screen is open.
		activity.selectedBlock = (StoneBlockDetail) activity.materielItems.get(position);
		intent.putExtra("blockData", activity.selectedBlock);
		activity.startActivityForResult(intent, 4);
	}
}
