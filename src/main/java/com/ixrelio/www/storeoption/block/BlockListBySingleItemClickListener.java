/*
 * Opens the detail screen for the tapped block, passing its StoneBlockDetail as a Parcelable extra
 * under block_detail_data.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BlockListBySingleItemClickListener implements OnItemClickListener {

	final BlockListBySingleActivity activity;

	BlockListBySingleItemClickListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	// 启动详细界面
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long l) {
		// List positions run one ahead of blockDetails indices, so position 1 opens element 0;
		// that index is also kept in selectedPosition.
		activity.selectedPosition = position - 1;
		activity.startActivity(new Intent(activity,
				BlockListBySingleDetailActivity.class).putExtra(
				"block_detail_data", (Parcelable) activity.blockDetails.get(position - 1)));
	}

}
