/*
 * Closes the finish screen when its back button is tapped.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

/*返回按钮*/
class OutStoreFinishBackClickListener implements View.OnClickListener {
	OutStoreFinishBackClickListener(final BlockOutStoreFinishActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreFinishActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
