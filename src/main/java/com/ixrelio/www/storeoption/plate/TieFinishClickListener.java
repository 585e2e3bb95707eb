package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Closes the tie list activity when the view this listener is attached to is clicked.
 */
class TieFinishClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    TieFinishClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
