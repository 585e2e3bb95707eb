/*
 * Click handler that closes the piece-detail screen it was built with, whatever view was clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PlateByPieceDetailActivity activity;

	CloseClickListener(PlateByPieceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
