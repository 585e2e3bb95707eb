/*
 * Click handler that calls the inquiry screen's openMaterialChooser whenever its view is clicked,
 * ignoring which view it was.
 */
package com.ixrelio.www.activity;

import android.view.View;

class InquiryFourthActionListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	InquiryFourthActionListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.openMaterialChooser();
	}
}
