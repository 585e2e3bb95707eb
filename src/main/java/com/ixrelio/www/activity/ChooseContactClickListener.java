/*
 * Click handler that forwards every click to the inquiry screen's chooseContact method; the
 * clicked view is not used.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ChooseContactClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	ChooseContactClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.chooseContact();
	}
}
