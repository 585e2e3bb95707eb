/*
 * Click handler that finishes the office creation screen on click; it sets no result and reads no
 * input.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CloseOfficeClickListener implements View.OnClickListener {
	final CreatOfficeActivity activity;

	CloseOfficeClickListener(CreatOfficeActivity creatofficeactivity) {
		activity = creatofficeactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
