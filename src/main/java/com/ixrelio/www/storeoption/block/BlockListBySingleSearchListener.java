/*
 * On click, starts storage selection on the block list screen through chooseStorage; no search
 * runs in this class.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleSearchListener implements OnClickListener {
	final BlockListBySingleActivity activity;

	BlockListBySingleSearchListener(BlockListBySingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.chooseStorage();
	}

}
