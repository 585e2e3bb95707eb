/*
 * Click handler that finishes the inquiry screen without setting a result of its own, and reads
 * nothing from the form.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CloseInquiryClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;

	CloseInquiryClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
