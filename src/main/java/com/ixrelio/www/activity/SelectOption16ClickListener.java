/*
 * Click handler that sets the inquiry screen's deal status to 16; a sibling listener sets it to
 * 17.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SelectOption16ClickListener implements View.OnClickListener { 
	final CreateInquiryActivity activity;
	SelectOption16ClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.setDealStatus(16);
	}
}
