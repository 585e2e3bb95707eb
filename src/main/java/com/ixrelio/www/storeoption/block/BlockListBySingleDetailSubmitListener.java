/*
 * Click handler that calls refreshBlock on the detail screen; the clicked view is unused and no
 * state changes here.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDetailSubmitListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailSubmitListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.refreshBlock();
	}

}
