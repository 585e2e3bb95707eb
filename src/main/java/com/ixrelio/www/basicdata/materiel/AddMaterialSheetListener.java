/*
 * Maps the first two action-sheet choices onto AddMaterialActivity.handleImageSource: index 0
 * passes 3 and index 1 passes 2. Any other index, and a dismissal, do nothing.
 */
package com.ixrelio.www.basicdata.materiel;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class AddMaterialSheetListener implements ActionSheetListener {
    final AddMaterialActivity activity;

    AddMaterialSheetListener(AddMaterialActivity addMaterialActivity) {
        this.activity = addMaterialActivity;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            activity.handleImageSource(3);
        } else if (index == 1) {
            activity.handleImageSource(2);
        }
    }
}
