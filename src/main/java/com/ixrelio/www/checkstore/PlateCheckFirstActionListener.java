/*
 * Click handler that calls chooseStorage on the plate-check activity and does nothing else.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckFirstActionListener implements View.OnClickListener {
	final PlateCheckActivity activity;

	PlateCheckFirstActionListener(PlateCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseStorage();
	}
}
