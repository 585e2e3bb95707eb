/*
 * Maps the upload action sheet's zero-based button index to the action code that
 * handleUpLoadAction expects: button 0 becomes 1, 1 becomes 2 and 2 becomes 3, and any other index
 * does nothing.
 */
package com.ixrelio.www.instoremgr.block;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class UploadActionSheetListener implements ActionSheetListener {
	final AddBlockMaterielActivity activity;
	UploadActionSheetListener(AddBlockMaterielActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(ActionSheet actionSheet, int buttonIndex) {
		// 1: capture, 2: choose, 3: delete
		if (buttonIndex == 0) {
			activity.handleUpLoadAction(1);
		} else if (buttonIndex == 1) {
			activity.handleUpLoadAction(2);
		} else if(buttonIndex == 2){
			activity.handleUpLoadAction(3);
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}
}
