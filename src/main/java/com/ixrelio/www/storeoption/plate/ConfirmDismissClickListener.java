/*
 * Handles a popup button on the tie list screen by opening the piece list through the activity,
 * then dismissing the popup window.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class ConfirmDismissClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    ConfirmDismissClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPieceList();
        activity.popupWindow.dismiss();
    }
}
