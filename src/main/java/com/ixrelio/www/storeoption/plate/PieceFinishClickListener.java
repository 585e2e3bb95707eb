/*
 * Closes the by-piece list screen when the bound view is clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PieceFinishClickListener implements View.OnClickListener {

    final PlateListByPieceActivity activity;

    PieceFinishClickListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
