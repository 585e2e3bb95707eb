/*
 * Click handler that resets the material type to 1 only while the block button is unselected; with
 * block selected, the click does nothing.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SelectTypeOneClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	SelectTypeOneClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.blockTypeButton.isSelected()) {
			activity.resetMaterialType(1);
		}
	}
}
