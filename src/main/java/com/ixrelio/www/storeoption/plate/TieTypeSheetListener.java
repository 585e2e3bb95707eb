/*
 * Action sheet listener that turns the row picked on an image source sheet into a source code for
 * PlateByTieDetailActivity.handleImageSource.
 */
package com.ixrelio.www.storeoption.plate;

import com.preference.stoneview.ActionSheet;
import com.preference.stoneview.ActionSheetListener;

class TieTypeSheetListener implements ActionSheetListener {
    final PlateByTieDetailActivity activity;

    TieTypeSheetListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int position) {
        // Rows 0, 1 and 2 become codes 1, 2 and 3. Any other position does nothing, and so does
        // dismissing the sheet.
        if (position == 0) {
            activity.handleImageSource(1);
        } else if (position == 1) {
            activity.handleImageSource(2);
        } else if (position == 2) {
            activity.handleImageSource(3);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }
}
