/*
 * Saves the detail at once when tapped, with no check of the price field.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class OutStoreDetailSubmitClickListener implements View.OnClickListener {
	OutStoreDetailSubmitClickListener(final BlockOutStoreDetailActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreDetailActivity activity;

	@Override
	public void onClick(View v) {
		activity.save();
	}
}
