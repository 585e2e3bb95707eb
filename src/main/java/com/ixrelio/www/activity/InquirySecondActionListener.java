/*
 * Click handler that calls confirmDelete on the inquiry screen; this listener deletes nothing
 * itself.
 */
package com.ixrelio.www.activity;

import android.view.View;

class InquirySecondActionListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	InquirySecondActionListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmDelete();
	}
}
