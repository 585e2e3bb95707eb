/*
 * Closes CitySelectActivity on click by calling finish, setting no result here.
 */
package com.ixrelio.www.company;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final CitySelectActivity activity;

	CloseClickListener(CitySelectActivity citySelectActivity) {
		this.activity = citySelectActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
