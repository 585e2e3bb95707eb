package com.ixrelio.www.storeoption.block;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

/**
 * Maps sheet buttons 0, 1 and 2 to refBlock codes 1, 2 and 3.
 */
class BlockListBySingleDetailActionSheetListener implements ActionSheetListener {

	final BlockListBySingleDetailActivity activity;

	BlockListBySingleDetailActionSheetListener(
			BlockListBySingleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int whichButton) {
		// Any other button index is ignored.
		if (whichButton == 0) {
			activity.refBlock(1);
		} else if (whichButton == 1) {
			activity.refBlock(2);
		} else if (whichButton == 2) {
			activity.refBlock(3);
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

}
