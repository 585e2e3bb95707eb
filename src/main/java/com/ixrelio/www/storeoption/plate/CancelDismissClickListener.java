/*
 * Handles a popup button on the tie list screen: it runs the activity's lock check and move step
 * first, and only then dismisses the popup window.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class CancelDismissClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    CancelDismissClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkLockAndMove();
        activity.popupWindow.dismiss();
    }
}
