/*
 * Finishes the accessory list activity when the app bar's left icon is tapped, which returns to
 * the previous screen.
 */
package com.ixrelio.www.basicdata.accessories;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final AccessoriesListActivity activity;

	CloseClickListener(AccessoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
