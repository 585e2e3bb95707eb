/*
 * Click listener for the office creation screen whose onClick does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final CreatOfficeActivity activity;

	NoOpClickListener(CreatOfficeActivity creatofficeactivity) {
		activity = creatofficeactivity;
	}

	@Override
	public void onClick(View view) {
	}
}
