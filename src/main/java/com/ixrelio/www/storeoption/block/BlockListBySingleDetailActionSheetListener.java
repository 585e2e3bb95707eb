/*
 * Forwards the detail screen's action-sheet choice to handlePhotoChoice; button indexes other than
 * 0 to 2 are ignored, so only codes 1, 2 and 3 ever reach it.
 */
package com.ixrelio.www.storeoption.block;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

/**
 * Maps sheet buttons 0, 1 and 2 to handlePhotoChoice codes 1, 2 and 3.
 */
class BlockListBySingleDetailActionSheetListener implements ActionSheetListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailActionSheetListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int whichButton) {
		if (whichButton == 0) {
			activity.handlePhotoChoice(1);
		} else if (whichButton == 1) {
			activity.handlePhotoChoice(2);
		} else if (whichButton == 2) {
			activity.handlePhotoChoice(3);
		}
	}

	/**
	 * Dismissing the sheet triggers nothing, whether it was cancelled or not.
	 */
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

}
