/*
 * Click handler that sets the inquiry screen's deal status to 17 each time its view is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SelectOption17ClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	SelectOption17ClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.setDealStatus(17);
	}
}
