/*
 * Closes the process detail activity when the view it is attached to is clicked.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ProccessTieDetailActivity activity;

	FinishClickListener(ProccessTieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
