/*
 * Click listener that clears the activity's loadingMore flag and then calls applyFilter, so the
 * filter always runs with that flag false.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreListRefreshListener implements View.OnClickListener {

	final PlateOutStoreListActivity activity;

	PlateOutStoreListRefreshListener(PlateOutStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loadingMore = false;
		this.activity.applyFilter();

	}

}
