/*
 * Click listener with an empty body; a view given this listener does nothing here when clicked.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;
import android.view.View.OnClickListener;

class BlockListBySingleDetailEmptyClickListener implements OnClickListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailEmptyClickListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}

}
