/*
 * Closes the detail screen when back is tapped, without saving.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

/*返回*/
class OutStoreDetailBackClickListener implements View.OnClickListener {
	OutStoreDetailBackClickListener(final BlockOutStoreDetailActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreDetailActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
