package com.preference.stoneview;

import android.view.View;

/**
 * One of an ActionSheet's other buttons.
 */
class ActionSheetItemClickListener implements View.OnClickListener {

    final ActionSheet sheet;
    final int index;

    ActionSheetItemClickListener(ActionSheet sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        sheet.onItemChosen(index);
    }
}
