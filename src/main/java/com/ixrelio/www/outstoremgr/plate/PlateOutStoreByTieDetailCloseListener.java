/*
 * Click listener that finishes the activity it was built with, whichever view was clicked, closing
 * that screen.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreByTieDetailCloseListener implements View.OnClickListener {

	final PlateOutStoreByTieDetailActivity activity;

	PlateOutStoreByTieDetailCloseListener(PlateOutStoreByTieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
