package com.preference.stoneview;

import android.view.View;

/**
 * An ActionSheet's cancel button: closes the sheet as cancelled.
 */
class ActionSheetCancelClickListener implements View.OnClickListener {

    final ActionSheet sheet;

    ActionSheetCancelClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
    }
}
