/*
 * Click handler that asks the inquiry screen to run openOutStore; the clicked view is not used.
 */
package com.ixrelio.www.activity;

import android.view.View;

class InquiryFirstActionListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	InquiryFirstActionListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.openOutStore();
	}
}
