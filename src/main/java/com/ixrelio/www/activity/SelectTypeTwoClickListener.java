/*
 * Click handler that resets the material type to 2 only while the plate button is unselected;
 * otherwise the click does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SelectTypeTwoClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	SelectTypeTwoClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.plateTypeButton.isSelected())
			activity.resetMaterialType(2);
	}
}
