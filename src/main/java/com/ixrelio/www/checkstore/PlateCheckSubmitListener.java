/*
 * Click handler that calls submitCheck on the plate-check activity and does nothing else.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class PlateCheckSubmitListener implements android.view.View.OnClickListener {
	final PlateCheckActivity activity;

	PlateCheckSubmitListener(PlateCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitCheck();
	}
}
