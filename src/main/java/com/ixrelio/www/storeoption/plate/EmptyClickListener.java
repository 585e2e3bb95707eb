package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * A click handler for the piece detail screen whose onClick performs no action when the attached
 * view is clicked.
 */
class EmptyClickListener implements View.OnClickListener {

    final PlateByPieceDetailActivity activity;

    EmptyClickListener(PlateByPieceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No action
    }
}
