/*
 * Closes the plate check list detail screen by finishing its activity when the bound view is
 * clicked.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class CheckListDetailCloseListener implements View.OnClickListener {
	final PlateCheckListDetailActivity activity;

	CheckListDetailCloseListener(PlateCheckListDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
