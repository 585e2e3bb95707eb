/*
 * Maps action-sheet rows to image sources: rows 0, 1 and 2 call pickImageSource with 1, 2 and 3.
 */
package com.ixrelio.www.instoremgr.plate;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class TieSourceSheetListener implements ActionSheetListener {
	final AddPlateMaterielByTieActivity activity;

	TieSourceSheetListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int itemIndex) {
		if (itemIndex == 0) {
			activity.pickImageSource(1);
		} else if (itemIndex == 1) {
			activity.pickImageSource(2);
		} else if (itemIndex == 2) {
			activity.pickImageSource(3);
		}
	}

	/**
	 * Dismissal, cancelled or not, needs no handling here, and any row index other than 0, 1 or 2
	 * is ignored above.
	 */
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
	}
}
