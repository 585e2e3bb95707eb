/*
 * Maps the first two action-sheet choices onto MaterialInfoActivity.handleImageSource, index 0 to
 * 3 and index 1 to 2. Other indexes and a dismissal of the sheet are ignored.
 */
package com.ixrelio.www.basicdata.materiel;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class MaterialInfoSheetListener implements ActionSheetListener {
    final MaterialInfoActivity activity;

    MaterialInfoSheetListener(MaterialInfoActivity materialInfoActivity) {
        this.activity = materialInfoActivity;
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
