/*
 * Click handler that calls the inquiry screen's openMaterialList each time its view is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class InquiryThirdActionListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	InquiryThirdActionListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.openMaterialList();
	}
}
