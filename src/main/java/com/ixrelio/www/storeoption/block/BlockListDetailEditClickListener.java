/*
 * Opens the single-block list for the current stock entry, passing blockStock under block_data and
 * its material name under BLOCK_NAME as intent extras.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class BlockListDetailEditClickListener implements OnClickListener {

	final BlockListDetailActivity activity;

	BlockListDetailEditClickListener(BlockListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity,
				BlockListBySingleActivity.class)
				.putExtra("block_data", activity.blockStock).putExtra(
						"BLOCK_NAME", activity.blockStock.getMaterialName()));
	}

}
