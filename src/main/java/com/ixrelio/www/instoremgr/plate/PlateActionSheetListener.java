/*
 * Turns a choice in the image-source action sheet into a call on the adding activity: positions 0,
 * 1 and 2 become source codes 1, 2 and 3 for handleImageSource, and any other position does
 * nothing.
 */
package com.ixrelio.www.instoremgr.plate;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class PlateActionSheetListener implements ActionSheetListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateActionSheetListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onItemClick(ActionSheet paramActionSheet, int paramInt) {
        if (paramInt == 0) {
            activity.handleImageSource(1);
            return;
        }
        if (paramInt == 1) {
            activity.handleImageSource(2);
            return;
        }
        if (paramInt == 2) {
            activity.handleImageSource(3);
            return;
        }
    }

    /**
     * Closing the sheet needs no handling here.
     */
    @Override
    public void onDismiss(ActionSheet paramActionSheet, boolean paramBoolean) {
    }
}
