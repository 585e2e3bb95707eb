/*
 * Maps taps on the contact action sheet to the edit activity's handleChoice, turning the
 * zero-based item index into a one-based choice code.
 */
package com.ixrelio.www.activity;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class ContactActionSheetListener implements ActionSheetListener {
	final ContactEditActivity activity;
	
	ContactActionSheetListener(ContactEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int index) {
		// Only indexes 0 to 2 act. For example, index 1 becomes choice 2, and any other index is
		// ignored.
		if (index == 0) {
			activity.handleChoice(1);
		} else if (index == 1) {
			activity.handleChoice(2);
		} else if (index == 2) {
			activity.handleChoice(3);
		}
	}
}
