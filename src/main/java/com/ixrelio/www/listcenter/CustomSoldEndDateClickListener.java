/*
 * Shows a CustomSoldActivity's date picker on click, passing false where the start-date listener
 * passes true.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustomSoldEndDateClickListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldEndDateClickListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showDatePicker(false);
	}
}
