/*
 * Shows a CustomSoldActivity's date picker on click, passing true where the end-date listener
 * passes false.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustomSoldStartDateClickListener implements View.OnClickListener {
	final CustomSoldActivity activity;

	CustomSoldStartDateClickListener(CustomSoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showDatePicker(true);
	}
}
