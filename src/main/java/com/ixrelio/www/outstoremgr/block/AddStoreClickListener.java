/*
 * Forwards a click to the activity's addStore, with a StoreAddCallback that updates the storehouse
 * selection once a store is added.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class AddStoreClickListener implements View.OnClickListener {
	final AddProccessPlateActivity activity;

	AddStoreClickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addStore(new StoreAddCallback(this));
	}
}
