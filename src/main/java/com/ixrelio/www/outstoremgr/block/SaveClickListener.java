/*
 * Starts the activity's form submission with submitForm when the view is clicked.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final AddProccessPlateActivity activity;

	SaveClickListener(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitForm();
	}
}
