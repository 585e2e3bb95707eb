/*
 * Click handler that keeps a reference to a tie-detail screen and does nothing when clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final PlateByTieDetailActivity activity;

	NoOpClickListener(PlateByTieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
