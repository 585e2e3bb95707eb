/*
 * Forwards action-sheet item taps to the edit-info activity as an image-source choice and ignores
 * dismissal.
 */
package com.ixrelio.www.sysmgr;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class AvatarSheetListener implements ActionSheetListener {

    final EditInfoActivity activity;
    AvatarSheetListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int index) {
        // Sheet indexes 0, 1 and 2 become choice codes 1, 2 and 3 (index plus one); any other
        // index does nothing.
        if (index == 0) {
            activity.onImageSourceSelected(1);
        } else if (index == 1) {
            activity.onImageSourceSelected(2);
        } else if (index == 2) {
            activity.onImageSourceSelected(3);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }
}
