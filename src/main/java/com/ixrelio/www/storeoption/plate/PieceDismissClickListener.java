/*
 * On click, runs the activity's movePiece and then dismisses its popup window, in that order.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PieceDismissClickListener implements View.OnClickListener {

    final PlateListByPieceActivity activity;

    PieceDismissClickListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.movePiece();
        activity.popupWindow.dismiss();
    }
}
