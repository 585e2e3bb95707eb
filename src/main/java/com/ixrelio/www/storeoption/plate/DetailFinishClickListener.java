package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Closes the plate list detail activity when the view this listener is attached to is clicked.
 */
class DetailFinishClickListener implements View.OnClickListener {

    final PlateListDetailActivity activity;

    DetailFinishClickListener(PlateListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
