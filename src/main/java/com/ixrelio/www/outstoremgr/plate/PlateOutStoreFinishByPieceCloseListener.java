/*
 * Click listener that finishes the activity passed to its constructor, whichever view was clicked,
 * closing that screen.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreFinishByPieceCloseListener implements View.OnClickListener {

	final PlateOutStoreFinishByPieceActivity activity;

	PlateOutStoreFinishByPieceCloseListener(PlateOutStoreFinishByPieceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
